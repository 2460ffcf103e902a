/*
 * Maps each WalletUsdPrice to a Completable that saves it through the WalletRepository in
 * EosPriceDependenciesB. onErrorComplete makes a failed save finish normally instead of emitting
 * an error.
 */
package elbevik.transfer;

import app.wallet.model.chart.WalletUsdPrice;
import r0.s.c.j;

public final class EosBalanceMapper<T, R> implements o0.b.d0.j {
    public final EosPriceDependenciesB dependencies;

    public EosBalanceMapper(EosPriceDependenciesB eosPriceDependencies) {
        this.dependencies = eosPriceDependencies;
    }

    @Override
    public Object apply(Object obj) {
        WalletUsdPrice walletUsdPrice = (WalletUsdPrice) obj;
        j.e(walletUsdPrice, "it");
        return this.dependencies.priceGateway.saveFiatRate(walletUsdPrice).onErrorComplete();
    }
}
