package app.eos.wallet.usecase;

import app.eos.repository.TokenRepository;

// Holds the EOS gateway for key lookups
public final class EosKeyGateway {
    /**
     * PrivateKeyMapper reads this repository to look up names by public key.
     */
    public final TokenRepository eosGateway;

    public EosKeyGateway(TokenRepository tokenRepository) {
        r0.s.c.j.e(tokenRepository, "eosGateway");
        this.eosGateway = tokenRepository;
    }
}
