/*
 * Holds a shared sequence value, built as UInt 1.
 */
package script;

import app.codec.base.number.UInt;

public final class ScriptConstants {

    public static final UInt SEQUENCE = new UInt(1);

    public static final ScriptConstants INSTANCE = null;
}
