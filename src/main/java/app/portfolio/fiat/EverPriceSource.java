package app.portfolio.fiat;

import app.price.repository.WalletRepository;
import r0.s.c.j;

/**
 * Only holds the gateway. EverWalletFlow reads it through priceSource.priceGateway.
 */
public final class EverPriceSource {

    public final WalletRepository priceGateway;

    public EverPriceSource(WalletRepository priceGateway) {
        j.e(priceGateway, "priceGateway");
        this.priceGateway = priceGateway;
    }
}
