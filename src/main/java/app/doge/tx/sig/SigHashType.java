/*
 * Holds SIGHASH_ALL, value 1, which commits a signature to every input and output.
 */
package app.doge.tx.sig;

import app.codec.base.number.UInt;

/** Signature hash types. */
public final class SigHashType {
    public static final SigHashType INSTANCE = new SigHashType();
    public static final UInt ALL = new UInt(1);
}
