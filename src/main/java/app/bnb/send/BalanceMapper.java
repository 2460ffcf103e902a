/*
 * Turns each BigInteger fetched during a wallet sync into the Completable that stores it through
 * the sync service's exchangeApi.updateFee, so the fetch and the store can be chained with
 * flatMapCompletable.
 */
package app.bnb.send;

import java.math.BigInteger;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class BalanceMapper<T, R> implements Function<BigInteger, Completable> {
    public final WalletSyncService service;

    public BalanceMapper(WalletSyncService walletSyncService) {
        this.service = walletSyncService;
    }

    @Override
    public final Completable apply(BigInteger bigInteger) {
        Intrinsics.checkNotNullParameter(bigInteger, "it");
        return this.service.exchangeApi.updateFee(bigInteger);
    }
}
