/*
 * Merges the four results fetched for one address list (transaction pages and UTXO info for each
 * half) into a single flat list of address histories. Both address halves are captured at
 * construction, and they must line up with the argument order: t1 and t3 belong to the first half,
 * and t2 and t4 belong to the second. BchTransactionRepository builds one merger per
 * getAddressHistories call and passes it to a zip of the four requests.
 */
package app.bch.wallet.repository;

import app.btc.model.AddressInfo;
import app.btc.model.AddressTxPage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function4;

import kotlin.collections.EmptyList;
import r0.s.c.j;

public final class AddressHistoryMerger<T1, T2, T3, T4, R> implements Function4 {

    /**
     * The first half's histories come before the second half's in the result.
     */
    public final List firstHalfAddresses;
    public final List secondHalfAddresses;

    public AddressHistoryMerger(List firstHalfAddresses, List secondHalfAddresses) {
        this.firstHalfAddresses = firstHalfAddresses;
        this.secondHalfAddresses = secondHalfAddresses;
    }

    /**
     * Each half is passed to buildAddressHistories separately with EmptyList.INSTANCE as the first argument. The
     * first half's histories are added before the second half's.
     */
    @Override
    public Object apply(Object t1, Object t2, Object t3, Object t4) {
        // The casts are unchecked, so an argument of the wrong type fails here with
        // ClassCastException before any history is built.
        List<AddressTxPage> firstHalfTransactions = (List) t1;
        List<AddressTxPage> secondHalfTransactions = (List) t2;
        List<AddressInfo> firstHalfUTXO = (List) t3;
        List<AddressInfo> secondHalfUTXO = (List) t4;
        j.e(firstHalfTransactions, "firstHalfTransactions");
        j.e(secondHalfTransactions, "secondHalfTransactions");
        j.e(firstHalfUTXO, "firstHalfUTXO");
        j.e(secondHalfUTXO, "secondHalfUTXO");
        // The result is a fresh ArrayList on each call, so no list is shared between emissions.
        ArrayList result = new ArrayList();
        result.addAll(
                BchTransactionMapper.buildAddressHistories(
                        EmptyList.INSTANCE,
                        firstHalfAddresses,
                        firstHalfTransactions,
                        firstHalfUTXO
                ));
        result.addAll(
                BchTransactionMapper.buildAddressHistories(
                        EmptyList.INSTANCE,
                        secondHalfAddresses,
                        secondHalfTransactions,
                        secondHalfUTXO
                ));
        return result;
    }
}
