/*
 * Keeps the signature-hash flag value 65 as a UInt, created once in the static initializer.
 */
package app.mainnet.script;

import app.codec.base.number.UInt;

public final class SighashFlags {
    public static final SighashFlags instance = null;
    public static final UInt sighashAllForkId;

    static {
        UInt of = new UInt(65);
        sighashAllForkId = of;
    }
}
