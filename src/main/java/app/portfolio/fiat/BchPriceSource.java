package app.portfolio.fiat;

import app.price.repository.WalletRepository;
import r0.s.c.j;

/**
 * Only holds the gateway. BchWalletFlow reads it through priceSource.priceGateway.
 */
public final class BchPriceSource {

    public final WalletRepository priceGateway;

    public BchPriceSource(WalletRepository priceGateway) {
        j.e(priceGateway, "priceGateway");
        this.priceGateway = priceGateway;
    }
}
