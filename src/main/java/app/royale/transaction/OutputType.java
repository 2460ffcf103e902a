/*
 * Names custom and change outputs; the constructor discards the label it receives.
 */
package app.royale.transaction;

public enum OutputType {
    CUSTOM("Custom"),
    CHANGE("Change");

    OutputType(String str) {
    }
}
