/*
 * Room migration that creates the bnb_wallets and bnb_transactions tables and an index on
 * transactions by credential, for the version pair given to the constructor.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BnbSchemaMigration extends Migration {
    public BnbSchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // id_credential is both primary key and foreign key, so a credential has at most one row
        // here, and deleting its credentials row cascades to it.
        database.execSQL("CREATE TABLE bnb_wallets (id_credential INTEGER NOT NULL, decimals INTEGER NOT NULL, name TEXT NOT NULL, alias TEXT NOT NULL, block_height TEXT NOT NULL, balance TEXT NOT NULL, short_name TEXT NOT NULL, color_index INTEGER NOT NULL, sorting INTEGER NOT NULL, last_sync_time INTEGER NOT NULL, is_hidden INTEGER NOT NULL, item_sorting INTEGER NOT NULL, address TEXT NOT NULL, PRIMARY KEY (id_credential), FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        // transaction_hash alone is the key, so a hash is stored once across all wallets; rows
        // cascade away with their bnb_wallets row when foreign keys are enforced.
        database.execSQL("CREATE TABLE bnb_transactions (transaction_hash TEXT NOT NULL, id_credential INTEGER NOT NULL, value TEXT NOT NULL, date INTEGER NOT NULL, address_from TEXT NOT NULL, address_to TEXT NOT NULL, confirmations INTEGER NOT NULL, fee TEXT NOT NULL, is_send INTEGER NOT NULL, color_index INTEGER NOT NULL, memo TEXT NOT NULL, PRIMARY KEY (transaction_hash), FOREIGN KEY (id_credential) REFERENCES bnb_wallets (id_credential) ON DELETE CASCADE)");
        // Indexes the foreign-key column so per-wallet reads and cascaded deletes avoid a full
        // scan.
        database.execSQL("CREATE INDEX index_bnb_transactions_id_credential ON bnb_transactions (id_credential)");
    }
}
