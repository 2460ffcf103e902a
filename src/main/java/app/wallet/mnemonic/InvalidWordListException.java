/*
 * Empty type with no fields, methods or declared supertype.
 */
package app.wallet.mnemonic;

public final class InvalidWordListException {
}
