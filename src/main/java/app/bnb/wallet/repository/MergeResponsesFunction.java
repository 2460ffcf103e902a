/*
 * Combines two transaction responses by appending the second one's transactions to the first one's
 * list. It returns the first response, mutated in place, and the stateless INSTANCE can be shared.
 */
package app.bnb.wallet.repository;

import app.bnb.api.response.BnbTransactionsResponse;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public final class MergeResponsesFunction<T1, T2, R> implements io.reactivex.functions.BiFunction {

    public static final MergeResponsesFunction INSTANCE = new MergeResponsesFunction();

    @Override
    public final Object apply(Object t1, Object t2) {
        
        BnbTransactionsResponse response1 = (BnbTransactionsResponse) t1;
        BnbTransactionsResponse response2 = (BnbTransactionsResponse) t2;

        j.e(response1, "response1");
        j.e(response2, "response2");

        List<BnbTransactionsResponse.Transaction> data2 = response2.getData().getTransactions();
        if (data2 == null) {
            data2 = new ArrayList<>();
        }

        List<BnbTransactionsResponse.Transaction> data1 = response1.getData().getTransactions();
        // If the first list is null, the second's transactions are dropped. A non-null first list
        // must support addAll, or the call throws.
        if (data1 != null) {
            data1.addAll(data2);
        }

        return response1;
    }
}
