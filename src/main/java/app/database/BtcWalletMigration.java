/*
 * Room migration creating btcv_wallets, btcv_transactions and a credential index; both tables key
 * on credential plus address_type, so one credential can own several wallet rows.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BtcWalletMigration extends Migration {
    public BtcWalletMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // With the composite key, credential 7 may hold rows (7, A) and (7, B); deleting
        // credential 7 cascades to both.
        database.execSQL("CREATE TABLE btcv_wallets (id_credential INTEGER NOT NULL, address_type TEXT NOT NULL, decimals INTEGER NOT NULL, name TEXT NOT NULL, alias TEXT NOT NULL, block_height TEXT NOT NULL, balance TEXT NOT NULL, short_name TEXT NOT NULL, color_index INTEGER NOT NULL, sorting INTEGER NOT NULL, out_index INTEGER NOT NULL, in_index INTEGER NOT NULL, description TEXT NOT NULL, last_sync_time INTEGER NOT NULL, is_hidden INTEGER NOT NULL, item_sorting INTEGER NOT NULL, PRIMARY KEY (id_credential, address_type), FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        // A hash may repeat once per address_type, and the two-column foreign key ties each row to
        // its matching wallet row, so deleting (7, A) removes only that wallet's transactions.
        database.execSQL("CREATE TABLE btcv_transactions (transaction_hash TEXT NOT NULL, id_credential INTEGER NOT NULL, address_type TEXT NOT NULL, value TEXT NOT NULL, date INTEGER NOT NULL, address_from TEXT NOT NULL, address_to TEXT NOT NULL, confirmations INTEGER NOT NULL, fee TEXT NOT NULL, is_send INTEGER NOT NULL, color_index INTEGER NOT NULL, PRIMARY KEY (transaction_hash, address_type), FOREIGN KEY (id_credential, address_type) REFERENCES btcv_wallets (id_credential, address_type) ON DELETE CASCADE)");
        // Covers id_credential alone, the leading column of the foreign key.
        database.execSQL("CREATE INDEX index_btcv_transactions_id_credential ON btcv_transactions (id_credential)");
    }
}
