/*
 * Keeps the signature-hash flag value 1 as a UInt built once at class load.
 */
package app.royale.script;

import app.codec.base.number.UInt;

public final class SighashFlags {
    public static final SighashFlags instance = null;
    public static final UInt sighashAll;

    static {
        UInt of = new UInt(1);
        sighashAll = of;
    }
}
