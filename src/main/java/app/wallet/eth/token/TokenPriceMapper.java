package app.wallet.eth.token;

import app.wallet.model.chart.WalletUsdPrice;

import r0.s.c.j;

/**
 * Stores each received fiat rate through the price gateway.
 */
public final class TokenPriceMapper<T, R> implements o0.b.d0.j {
    public final EthTokenDeps deps;

    public TokenPriceMapper(EthTokenDeps ethTokenDeps) {
        this.deps = ethTokenDeps;
    }

    @Override
    public Object apply(Object it) {
        j.e((WalletUsdPrice) it, "it");
        return this.deps.priceGateway.saveFiatRate((WalletUsdPrice) it).k();
    }
}
