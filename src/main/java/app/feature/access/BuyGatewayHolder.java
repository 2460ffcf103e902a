/*
 * Holds one WalletRepository reference, set once in the constructor as a public final field.
 */
package app.feature.access;

import app.buy.repository.WalletRepository;

import r0.s.c.j;

public final class BuyGatewayHolder {
    public final WalletRepository buyGateway;

    public BuyGatewayHolder(WalletRepository buyGateway) {
        j.e(buyGateway, "buyGateway");
        this.buyGateway = buyGateway;
    }
}
