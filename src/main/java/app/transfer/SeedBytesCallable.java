/*
 * Callable that turns a mnemonic word list into seed bytes through MnemonicWordlist.toSeed, so the
 * derivation runs only when call is invoked.
 */
package app.transfer;

import app.bitflag.MnemonicWordlist;

import java.util.List;
import java.util.concurrent.Callable;

public final class SeedBytesCallable<V> implements Callable<byte[]> {
    public final List items;

    public SeedBytesCallable(List list) {
        this.items = list;
    }

    @Override // java.util.concurrent.Callable
    public final byte[] call() {
        return MnemonicWordlist.toSeed(this.items, "");
    }
}
