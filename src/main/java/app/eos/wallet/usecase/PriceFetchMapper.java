/*
 * Maps each fetched WalletUsdPrice to a Completable that stores it through the price repository in
 * EosSyncDeps. onErrorComplete makes a failed save complete normally instead of erroring.
 */
package app.eos.wallet.usecase;

import app.wallet.model.chart.WalletUsdPrice;

// Map fetched price into fiat rate persistence
public final class PriceFetchMapper<T, R> implements o0.b.d0.j {
    public final EosSyncDeps deps;

    public PriceFetchMapper(EosSyncDeps eosSyncDeps) {
        this.deps = eosSyncDeps;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        WalletUsdPrice walletUsdPrice = (WalletUsdPrice) obj;
        r0.s.c.j.e(walletUsdPrice, "it");
        return this.deps.priceGateway.saveFiatRate(walletUsdPrice).onErrorComplete();
    }
}
