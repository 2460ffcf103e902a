/*
 * Immutable value holder for one wallet's stored values; the constructor only copies its twelve
 * arguments into public final fields and checks none of them, so nulls and any numbers pass
 * through.
 */
package app.database;

public final class WalletInfo {
    public final int credentialId;

    public final String address;

    public final int colorIndex;

    /**
     * Held as text, like blockHeight; nothing here parses or validates it.
     */
    public final String balance;

    public final int decimals;

    public final String blockHeight;

    public final String name;

    public final String shortName;

    public final int sorting;

    public final int outIndex;

    public final int inIndex;

    public final long lastSyncTime;

    /**
     * Argument order differs from field order: colorIndex comes second, before address, so
     * positional callers must follow this list rather than the field layout.
     */
    public WalletInfo(int credentialId, int colorIndex, 
                      String address, 
                      String balance, 
                      int decimals, 
                      String blockHeight, 
                      String name, 
                      String shortName, 
                      int sorting, 
                      int outIndex, 
                      int inIndex, 
                      long lastSyncTime) {
        this.credentialId = credentialId;
        this.colorIndex = colorIndex;
        this.address = address;
        this.balance = balance;
        this.decimals = decimals;
        this.blockHeight = blockHeight;
        this.name = name;
        this.shortName = shortName;
        this.sorting = sorting;
        this.outIndex = outIndex;
        this.inIndex = inIndex;
        this.lastSyncTime = lastSyncTime;
    }
}
