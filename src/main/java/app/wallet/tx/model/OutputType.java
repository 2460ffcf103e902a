/*
 * Enumerates the two kinds of transaction output: custom and change.
 */
package app.wallet.tx.model;

public enum OutputType {
    CUSTOM("Custom"),
    CHANGE("Change");

    OutputType(String custom) {
    }
}
