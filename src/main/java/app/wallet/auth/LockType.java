/*
 * Enumerates three lock kinds, PIN_4, PIN_6 and PASSWORD, in that ordinal order.
 */
package app.wallet.auth;

public enum LockType {
    PIN_4,
    PIN_6,
    PASSWORD;
}
