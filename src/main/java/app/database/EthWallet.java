/*
 * Immutable value holding one Ethereum wallet's identity, display names, sync state and balance.
 * Its field names follow columns of the eth_wallets table that EthMigration creates.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

public final class EthWallet {
    public final int accountIndex;
    public final String alias;
    public final String balance;
    public final String blockHeight;
    public final int colorIndex;
    public final int decimals;
    public final int idCredential;
    public final long lastSyncTime;
    public final String name;
    public final String shortName;

    /**
     * Every String argument must be non-null. balance and blockHeight are kept as strings, like
     * their TEXT columns, and are not parsed here. The integers and lastSyncTime are stored as
     * given.
     */
    public EthWallet(int idCredential, int accountIndex, String name, String shortName, String alias, String blockHeight, String balance, int decimals, int colorIndex, long lastSyncTime) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(shortName, "shortName");
        Intrinsics.checkNotNullParameter(alias, "alias");
        Intrinsics.checkNotNullParameter(blockHeight, "blockHeight");
        Intrinsics.checkNotNullParameter(balance, "balance");
        this.idCredential = idCredential;
        this.accountIndex = accountIndex;
        this.name = name;
        this.shortName = shortName;
        this.alias = alias;
        this.blockHeight = blockHeight;
        this.balance = balance;
        this.decimals = decimals;
        this.colorIndex = colorIndex;
        this.lastSyncTime = lastSyncTime;
    }
}
