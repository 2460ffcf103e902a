/*
 * Marks an output as custom or change, each carrying a display label.
 */
package app.mainnet.transaction;

public enum OutputType {
    CUSTOM("Custom"),
    CHANGE("Change");

    public final String label;

    OutputType(String str) {
        this.label = str;
    }
}
