/*
 * Passes each fetched raw List of transactions to the sync service's exchangeApi.saveTransactions
 * and returns that Completable, so the fetch and store steps form one chain.
 */
package app.bnb.send;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionsMapper<T, R> implements Function<List, Completable> {
    public final WalletSyncService service;

    public TransactionsMapper(WalletSyncService walletSyncService) {
        this.service = walletSyncService;
    }

    @Override
    public final Completable apply(List list) {
        Intrinsics.checkNotNullParameter(list, "it");
        return this.service.exchangeApi.saveTransactions(list);
    }
}
