/*
 * Holds a WalletRepository and a static list of two lowercase currency codes, "try" and "cny",
 * built by r0.n.g.b.
 */
package app.buy.wallet;

import app.buy.repository.WalletRepository;
import java.util.ArrayList;

public final class CurrencyWhitelist {
    public static final ArrayList<String> SUPPORTED_CURRENCIES = r0.n.g.b(new String[]{"try", "cny"});
    public final WalletRepository buyGateway;

    public CurrencyWhitelist(final WalletRepository buyGateway) {
        r0.s.c.j.e(buyGateway, "buyGateway");
        this.buyGateway = buyGateway;
    }
}
