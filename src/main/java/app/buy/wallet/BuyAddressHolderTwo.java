/*
 * Stores the PreferenceStore passed to its constructor in a single public final field, with no
 * further behaviour.
 */
package app.buy.wallet;

import app.auth.prefs.PreferenceStore;

public final class BuyAddressHolderTwo {
    public final PreferenceStore generalGateway;

    public BuyAddressHolderTwo(final PreferenceStore generalGateway) {
        r0.s.c.j.e(generalGateway, "generalGateway");
        this.generalGateway = generalGateway;
    }
}
