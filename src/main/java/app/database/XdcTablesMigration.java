/*
 * Room migration for the version pair given to its constructor. A wallet row is keyed by
 * credential and account index and is removed with its credentials row. A transaction is keyed by
 * hash and account index and is removed with its wallet. The CREATE statements carry no IF NOT
 * EXISTS, so these tables must not exist beforehand.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import r0.s.c.j;

/** Creates the xdc_wallets and xdc_transactions tables
 * and the index on xdc_transactions (id_credential)
 */
public final class XdcTablesMigration extends Migration {
    public XdcTablesMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        j.e(database, "database");

        // balance and block_height are TEXT, so their values are kept as strings rather than
        // limited to SQLite's 64-bit INTEGER range.
        database.execSQL("CREATE TABLE xdc_wallets (id_credential INTEGER NOT NULL, account_index INTEGER NOT NULL, address TEXT NOT NULL, decimals INTEGER NOT NULL, block_height TEXT NOT NULL, alias TEXT NOT NULL, sorting INTEGER NOT NULL, name TEXT NOT NULL, balance TEXT NOT NULL, short_name TEXT NOT NULL, color_index INTEGER NOT NULL, is_hidden INTEGER NOT NULL, last_sync_time INTEGER NOT NULL, item_sorting INTEGER NOT NULL, PRIMARY KEY (id_credential, account_index), FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        // The composite foreign key matches xdc_wallets' composite primary key column for column,
        // so deleting a wallet cascades to its transactions; the same hash may recur under
        // different account indexes.
        database.execSQL("CREATE TABLE xdc_transactions (transaction_hash TEXT NOT NULL, id_credential INTEGER NOT NULL, account_index INTEGER NOT NULL, value TEXT NOT NULL, input TEXT NOT NULL, date INTEGER NOT NULL, address_from TEXT NOT NULL, address_to TEXT NOT NULL, fee TEXT NOT NULL, confirmations INTEGER NOT NULL, is_send INTEGER NOT NULL, color_index INTEGER NOT NULL, PRIMARY KEY (transaction_hash, account_index), FOREIGN KEY (id_credential, account_index) REFERENCES xdc_wallets (id_credential, account_index) ON DELETE CASCADE)");
        // The primary key index starts with transaction_hash, so lookups by id_credential alone
        // need this separate index.
        database.execSQL("CREATE INDEX index_xdc_transactions_id_credential ON xdc_transactions (id_credential)");
    }
}
