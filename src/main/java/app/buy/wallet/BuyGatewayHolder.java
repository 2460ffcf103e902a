/*
 * Wraps one WalletRepository in a public final field; the constructor takes nothing else.
 */
package app.buy.wallet;

import app.buy.repository.WalletRepository;

public final class BuyGatewayHolder {
    public final WalletRepository buyGateway;

    public BuyGatewayHolder(final WalletRepository buyGateway) {
        r0.s.c.j.e(buyGateway, "buyGateway");
        this.buyGateway = buyGateway;
    }
}
