/*
 * Immutable wrapper holding one mnemonic string fixed at construction and returned as is by
 * getMnemonic.
 */
package app.wallet.keys;

import r0.s.c.j;

public final class Mnemonic {
    private final String mnemonic;

    public Mnemonic(String mnemonic) {
        j.e(mnemonic, "mnemonic");
        this.mnemonic = mnemonic;
    }

    public final String getMnemonic() {
        return mnemonic;
    }
}
