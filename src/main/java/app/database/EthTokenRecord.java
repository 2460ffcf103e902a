/*
 * Immutable holder for one eth_tokens row while EthMigration drops and recreates that table. It
 * carries the old column values plus the account index the row will be written under.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

public final class EthTokenRecord {
    public final int accountIndex;
    public final String alias;
    public final String balance;
    public final int colorIndex;
    public final String contractAddress;
    public final int decimals;
    public final int idCredential;
    public final long lastSyncTime;
    public final String name;
    public final String shortName;
    public final int sorting;

    /**
     * The five String fields are checked for null up front, so a null column value fails at
     * construction, before any SQL is built. Numeric fields are stored without range checks.
     */
    public EthTokenRecord(int idCredential, int accountIndex, String contractAddress, String balance, int decimals, String name, String shortName, String alias, int colorIndex, int sorting, long lastSyncTime) {
        Intrinsics.checkNotNullParameter(contractAddress, "contractAddress");
        Intrinsics.checkNotNullParameter(balance, "balance");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(shortName, "shortName");
        Intrinsics.checkNotNullParameter(alias, "alias");
        this.idCredential = idCredential;
        this.accountIndex = accountIndex;
        this.contractAddress = contractAddress;
        this.balance = balance;
        this.decimals = decimals;
        this.name = name;
        this.shortName = shortName;
        this.alias = alias;
        this.colorIndex = colorIndex;
        this.sorting = sorting;
        this.lastSyncTime = lastSyncTime;
    }
}
