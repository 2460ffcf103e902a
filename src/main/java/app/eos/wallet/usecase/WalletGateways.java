/*
 * Keeps a PreferenceStore and a TokenRepository together in final fields; each is passed to
 * r0.s.c.j.e with its name before being stored.
 */
package app.eos.wallet.usecase;

import app.auth.prefs.PreferenceStore;
import app.eos.repository.TokenRepository;

public final class WalletGateways {
    public final PreferenceStore generalGateway;
    public final TokenRepository eosGateway;

    public WalletGateways(PreferenceStore generalGateway, TokenRepository eosGateway) {
        r0.s.c.j.e(generalGateway, "generalGateway");
        r0.s.c.j.e(eosGateway, "eosGateway");
        this.generalGateway = generalGateway;
        this.eosGateway = eosGateway;
    }
}
