/*
 * Wraps a single TokenRepository in a final field that callers taking this holder read directly.
 */
package app.eos.wallet.usecase;

import app.eos.repository.TokenRepository;

// Holds the EOS gateway
public final class ElbeVikHolder {
    public final TokenRepository eosGateway;
    public ElbeVikHolder(TokenRepository tokenRepository) {
        r0.s.c.j.e(tokenRepository, "eosGateway");
        this.eosGateway = tokenRepository;
    }
}
