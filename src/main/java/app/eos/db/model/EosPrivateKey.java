/*
 * Immutable holder of one private key string, set once in the constructor and returned unchanged
 * by its getter.
 */
package app.eos.db.model;

import r0.s.c.j;

public final class EosPrivateKey {
   private final String privateKey;

    public EosPrivateKey(String privateKey) {
        j.e(privateKey, "privateKey");
        this.privateKey = privateKey;
    }

    public final String getPrivateKey() {
        return privateKey;
    }
}
