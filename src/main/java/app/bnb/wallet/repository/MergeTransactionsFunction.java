/*
 * Zip combiner used by FetchTransactionsFunction: it appends the second response's transactions
 * after the first response's and returns the first response object itself, which now holds the
 * merged list.
 */
package app.bnb.wallet.repository;

import app.bnb.api.response.BnbTransactionsResponse;

import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public final class MergeTransactionsFunction<T1, T2, R> implements io.reactivex.functions.BiFunction {

    public static final MergeTransactionsFunction INSTANCE = new MergeTransactionsFunction();

    @Override
    public final Object apply(Object first, Object second) {
        
        BnbTransactionsResponse firstResponse = (BnbTransactionsResponse) first;
        BnbTransactionsResponse secondResponse = (BnbTransactionsResponse) second;

        j.e(firstResponse, "response1");
        j.e(secondResponse, "response2");

        List<BnbTransactionsResponse.Transaction> secondTransactions = secondResponse.getData().getTransactions();
        // A missing second list merges as empty. For example, a first list of 3 with a null second
        // stays at 3, while first 3 and second 2 give 5, with the first's entries first.
        if (secondTransactions == null) {
            secondTransactions = new ArrayList<>();
        }

        List<BnbTransactionsResponse.Transaction> firstTransactions = firstResponse.getData().getTransactions();
        if (firstTransactions != null) {
            firstTransactions.addAll(secondTransactions);
        }

        return firstResponse;
    }
}
