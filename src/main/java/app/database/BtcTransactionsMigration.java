/*
 * Room migration that replaces btc_transactions with a new, empty table and indexes that table by
 * credential.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BtcTransactionsMigration extends Migration {
    /**
     * The two ints go to Room as the start and end schema versions that this migration bridges.
     */
    public BtcTransactionsMigration(int i, int i2) {
        super(i, i2);
    }

    @Override // Migration
    public void migrate(SupportSQLiteDatabase database) {
        r0.s.c.j.e(database, "database");
        // Dropping the table discards every stored transaction row, and none is copied into the
        // new table.
        database.execSQL("DROP TABLE btc_transactions");
        // The key is the pair (transaction_hash, address_type), so one hash can appear once per
        // address type; deleting the btc_wallets row with the matching (id_credential,
        // address_type) also deletes its transactions.
        database.execSQL("CREATE TABLE btc_transactions (transaction_hash TEXT NOT NULL, id_credential INTEGER NOT NULL, address_type TEXT NOT NULL, value TEXT NOT NULL, date INTEGER NOT NULL, address_from TEXT NOT NULL, address_to TEXT NOT NULL, confirmations INTEGER NOT NULL, fee TEXT NOT NULL, is_send INTEGER NOT NULL, color_index INTEGER NOT NULL, PRIMARY KEY (transaction_hash, address_type), FOREIGN KEY (id_credential, address_type) REFERENCES btc_wallets (id_credential, address_type) ON DELETE CASCADE)");
        database.execSQL("CREATE INDEX index_btc_transactions_id_credential ON btc_transactions (id_credential)");
    }
}
