/*
 * Declares two constants, BACKUP and LOGOUT, with no fields or methods.
 */
package app.mnemonic.model;

public enum MnemonicPurpose {
    BACKUP, LOGOUT
}
