/*
 * Saves a fetched USD price through the price repository. onErrorComplete turns a failed save into
 * plain completion, so a price storage error does not fail the caller's stream.
 */
package app.bch.transaction;

import app.wallet.model.chart.WalletUsdPrice;
import io.reactivex.functions.Function;

public final class PriceLookup implements Function<WalletUsdPrice, Object> {
    public final WalletInfoLoader loader;

    @Override
    public Object apply(WalletUsdPrice price) {
        return loader.priceGateway.saveFiatRate(price).onErrorComplete();
    }

    public PriceLookup(WalletInfoLoader loader) {
        this.loader = loader;
    }
}
