/*
 * Saves a fetched fiat rate through the price repository; onErrorComplete turns a failed save into
 * completion, so a storage failure does not fail the wallet sync.
 */
package app.wallet.eth;

import app.wallet.model.chart.WalletUsdPrice;

import io.reactivex.functions.Function;

public final class SyncedPriceMapper<T, R> implements Function {

    public final SyncDependencies $syncDeps;

    public SyncedPriceMapper(SyncDependencies syncDependencies) {
        this.$syncDeps = syncDependencies;
    }

    @Override
    public Object apply(Object o) {
        WalletUsdPrice it = (WalletUsdPrice) o;
        return this.$syncDeps.priceGateway.saveFiatRate(it).onErrorComplete();
    }
}
