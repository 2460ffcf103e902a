/*
 * Room migration that creates ton_wallets, then ton_transactions, then an index on transactions by
 * credential, for the version pair given to the constructor.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class TonSchemaMigration extends Migration {
    public TonSchemaMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // id_credential is both primary key and foreign key, so one wallet per credential;
        // deleting the credentials row removes the wallet, which cascades to its transactions.
        database.execSQL("CREATE TABLE ton_wallets (id_credential INTEGER NOT NULL, decimals INTEGER NOT NULL, name TEXT NOT NULL, alias TEXT NOT NULL, block_height TEXT NOT NULL, balance TEXT NOT NULL, short_name TEXT NOT NULL, color_index INTEGER NOT NULL, sorting INTEGER NOT NULL, is_hidden INTEGER NOT NULL, last_sync_time INTEGER NOT NULL, description TEXT NOT NULL, item_sorting INTEGER NOT NULL, address TEXT NOT NULL, boc TEXT NOT NULL, account_type INTEGER NOT NULL, PRIMARY KEY (id_credential), FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        // transaction_hash alone keys the table, so the same hash cannot be stored for two
        // wallets.
        database.execSQL("CREATE TABLE ton_transactions (transaction_hash TEXT NOT NULL, id_credential INTEGER NOT NULL, value TEXT NOT NULL, date INTEGER NOT NULL, address_from TEXT NOT NULL, address_to TEXT NOT NULL, confirmations INTEGER NOT NULL, fee TEXT NOT NULL, is_send INTEGER NOT NULL, color_index INTEGER NOT NULL, memo TEXT NOT NULL, PRIMARY KEY (transaction_hash), FOREIGN KEY (id_credential) REFERENCES ton_wallets (id_credential) ON DELETE CASCADE)");
        // Indexes the foreign-key column for per-wallet reads and cascaded deletes.
        database.execSQL("CREATE INDEX index_ton_transactions_id_credential ON ton_transactions (id_credential)");
    }
}
