/*
 * Merges two transaction list responses by appending the second's transactions to the first's
 * list, then returns the first response, which is changed in place.
 */
package app.wallet.xdc.mapping;

import app.wallet.core.data.source.network.xdc.response.TransactionListResponse;

import r0.s.c.j;

public final class XdcTransactionMerger<T1, T2, R> implements io.reactivex.functions.BiFunction<TransactionListResponse, TransactionListResponse, TransactionListResponse> {

    public static final XdcTransactionMerger INSTANCE = new XdcTransactionMerger();

    @Override
    public TransactionListResponse apply(TransactionListResponse transactionListResponse, TransactionListResponse transactionListResponse2) {
        j.e(transactionListResponse, "response1");
        j.e(transactionListResponse2, "response2");
        // There is no null check here. A null transaction list on either response throws, and the
        // first list must accept addAll.
        transactionListResponse.getTransactions().addAll(transactionListResponse2.getTransactions());
        return transactionListResponse;
    }
}
