/*
 * Exposes one TokenRepository through a public final field; the holder adds no behaviour of its
 * own.
 */
package app.eos.wallet.usecase;

import app.eos.repository.TokenRepository;

// Holds the EOS gateway
public final class EosTransactionHolder {
    public final TokenRepository eosGateway;
    public EosTransactionHolder(TokenRepository tokenRepository) {
        r0.s.c.j.e(tokenRepository, "eosGateway");
        this.eosGateway = tokenRepository;
    }
}
