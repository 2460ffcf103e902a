/*
 * Holds one TokenRepository in a final field so transfer code can take a single object. The
 * repository is passed to r0.s.c.j.e at construction.
 */
package app.eos.wallet.usecase;

import app.eos.repository.TokenRepository;

public final class EosTransferDeps {
    public final TokenRepository eosGateway;

    public EosTransferDeps(TokenRepository tokenRepository) {
        r0.s.c.j.e(tokenRepository, "eosGateway");
        this.eosGateway = tokenRepository;
    }
}
