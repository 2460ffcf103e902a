package app.eos.wallet.usecase;

import app.crypto.key.EosPrivateKey;

// Look up names for the public key of a private key
public final class PrivateKeyMapper<T, R> implements o0.b.d0.j {
    public final EosKeyGateway holder;

    public PrivateKeyMapper(EosKeyGateway eosKeyGateway) {
        this.holder = eosKeyGateway;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        EosPrivateKey eosPrivateKey = (EosPrivateKey) obj;
        r0.s.c.j.e(eosPrivateKey, "privateKey");
        // The lookup uses the public key's string form. The private key itself is not passed to
        // the repository.
        return this.holder.eosGateway.getTokenSymbols(eosPrivateKey.publicKey.toString());
    }
}
