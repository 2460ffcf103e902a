/*
 * Merges two address-info responses by adding the second response's transactions to the first
 * response's transaction list. It mutates that list in place and returns the first response.
 */
package app.wallet.btc.repository;

import app.btc.proxy.response.AddressInfoResponse;
import app.btc.proxy.response.AddressInfoResponse.AddressInfoData;
import app.btc.proxy.response.AddressInfoResponse.AddressTransaction;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.BiFunction;
import r0.s.c.j;

public final class TransactionListMerger<T1, T2, R> implements BiFunction
{
    /**
     * Holds no state, so the single shared instance can be reused by any number of callers.
     */
    public static final TransactionListMerger INSTANCE = new TransactionListMerger<>();

    // appends the transactions of the second response to those of the first one
    @Override
    public Object apply(Object t1, Object t2) {
        AddressInfoResponse response1 = (AddressInfoResponse) t1;
        AddressInfoResponse response2 = (AddressInfoResponse) t2;

        j.e(response1, "response1");
        j.e(response2, "response2");

        AddressInfoData data2 = response2.getData();

        List<AddressTransaction> list;
        // A second response with no data block or no transaction list counts as empty, so nothing
        // is appended.
        if (data2 == null || (list = data2.getTransactions()) == null) {
            list = new ArrayList<>();
        }

        AddressInfoData data1 = response1.getData();

        // If the first response has no data or no list, the second response's transactions are
        // dropped and response1 is returned unchanged; addAll also needs that list to be
        // modifiable.
        if (data1 != null) {
            List<AddressTransaction> transactions1 = data1.getTransactions();
            if (transactions1 != null) {
                transactions1.addAll(list);
            }
        }

        return response1;
    }
}
