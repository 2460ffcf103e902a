/*
 * Carries the receive loader's two dependencies: the preference store read for the address count
 * and the wallet API read for the default key chain.
 */
package app.bch.transaction;

import app.auth.prefs.PreferenceStore;
import app.ton.api.TonWalletApi;

public final class ReceiveAddressLoaderContext {
    public final PreferenceStore generalGateway;
    public final TonWalletApi walletsRepository;

    public ReceiveAddressLoaderContext(PreferenceStore generalGateway, TonWalletApi walletsRepository) {
        r0.s.c.j.e(generalGateway, "generalGateway");
        r0.s.c.j.e(walletsRepository, "walletsRepository");
        this.generalGateway = generalGateway;
        this.walletsRepository = walletsRepository;
    }
}
