package app.portfolio.fiat;

import app.price.repository.WalletRepository;
import r0.s.c.j;

/**
 * Only holds the gateway. EverWalletFlow reads it through priceSource.priceGateway.
 */
public final class EverPriceSource {

    public final WalletRepository priceGateway;

    /** The amount of XDC in the selected fiat currency, with that currency's short name. */
    public final io.reactivex.Single<kotlin.Pair<java.math.BigDecimal, String>> invoke(java.math.BigDecimal value) {
        return priceGateway.observeFiatRate("XDC").firstOrError().flatMap(new EverWalletFlow<>(this, value));
    }

    public EverPriceSource(WalletRepository priceGateway) {
        j.e(priceGateway, "priceGateway");
        this.priceGateway = priceGateway;
    }
}
