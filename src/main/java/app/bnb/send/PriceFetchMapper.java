/*
 * Stores a fetched WalletUsdPrice through the sync service's priceGateway.saveFiatRate.
 * onErrorComplete makes a failed save complete quietly instead of failing the surrounding wallet
 * sync.
 */
package app.bnb.send;

import app.wallet.model.chart.WalletUsdPrice;
import io.reactivex.Completable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class PriceFetchMapper<T, R> implements Function<WalletUsdPrice, Completable> {
    public final WalletSyncService walletService;

    public PriceFetchMapper(WalletSyncService walletSyncService) {
        this.walletService = walletSyncService;
    }

    @Override
    public final Completable apply(WalletUsdPrice walletUsdPrice) {
        Intrinsics.checkNotNullParameter(walletUsdPrice, "it");
        return this.walletService.priceGateway.saveFiatRate(walletUsdPrice).onErrorComplete();
    }
}
