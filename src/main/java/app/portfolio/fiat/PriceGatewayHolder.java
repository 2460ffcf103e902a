/*
 * Holds the wallet repository in a single final field, set once in the constructor.
 */
package app.portfolio.fiat;

import app.price.repository.WalletRepository;
import r0.s.c.j;

public final class PriceGatewayHolder {

    public final WalletRepository priceGateway;

    public PriceGatewayHolder(WalletRepository priceGateway) {
        j.e(priceGateway, "priceGateway");
        this.priceGateway = priceGateway;
    }
}
