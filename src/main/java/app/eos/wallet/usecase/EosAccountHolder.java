/*
 * Keeps one TokenRepository in a public final field for code that receives this holder.
 */
package app.eos.wallet.usecase;

import app.eos.repository.TokenRepository;

// Holds the EOS gateway
public final class EosAccountHolder {
    public final TokenRepository eosGateway;
    public EosAccountHolder(TokenRepository tokenRepository) {
        r0.s.c.j.e(tokenRepository, "eosGateway");
        this.eosGateway = tokenRepository;
    }
}
