/*
 * Holds the WalletRepository that LoadBuyData calls to fetch a user's transactions.
 */
package app.buy.wallet;

import app.buy.repository.WalletRepository;

public final class BuyEventsHolder {
    public final WalletRepository buyGateway;

    public BuyEventsHolder(final WalletRepository buyGateway) {
        r0.s.c.j.e(buyGateway, "buyGateway");
        this.buyGateway = buyGateway;
    }
}
