package app.eos.api.model;

import b.i.d.u.a;
import b.i.d.u.c;

/**
 * No equals or hashCode, so two bodies with the same key compare by identity only.
 */
public final class PublicKeyBody {
    @a
    @c("public_key")
    private final String publicKey;

    public PublicKeyBody(String publicKey) {
        this.publicKey = publicKey;
    }
}
