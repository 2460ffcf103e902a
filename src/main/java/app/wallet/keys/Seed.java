/*
 * Holds a seed byte array by reference; getSeed returns that same array, so writes through it
 * change this Seed.
 */
package app.wallet.keys;

import r0.s.c.j;

public final class Seed {
    private final byte[] seed;

    public Seed(byte[] seed) {
        j.e(seed, "seed");
        this.seed = seed;
    }

    public final byte[] getSeed() {
        return seed;
    }
}
