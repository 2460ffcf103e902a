/*
 * Room schema migration that adds Dogecoin storage. It creates a wallets table keyed per
 * credential and address type, a transactions table tied to those wallets, and an index on the
 * transactions' credential column. No existing rows are read or copied, so both tables start
 * empty.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class DogeMigration extends Migration {
    /**
     * Room runs migrate when it upgrades from startVersion to endVersion, and both numbers are
     * passed straight through.
     */
    public DogeMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("CREATE TABLE doge_wallets (id_credential INTEGER NOT NULL, address_type TEXT NOT NULL, decimals INTEGER NOT NULL, name TEXT NOT NULL, alias TEXT NOT NULL, block_height TEXT NOT NULL, balance TEXT NOT NULL, short_name TEXT NOT NULL, color_index INTEGER NOT NULL, sorting INTEGER NOT NULL, out_index INTEGER NOT NULL, in_index INTEGER NOT NULL, description TEXT NOT NULL, last_sync_time INTEGER NOT NULL, is_hidden INTEGER NOT NULL, PRIMARY KEY (id_credential, address_type), FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        // The foreign keys chain the cascades: deleting a credentials row removes its doge_wallets
        // rows, which in turn removes their doge_transactions. With (transaction_hash,
        // address_type) as the key, one hash may appear once per address type.
        database.execSQL("CREATE TABLE doge_transactions (transaction_hash TEXT NOT NULL, id_credential INTEGER NOT NULL, address_type TEXT NOT NULL, value TEXT NOT NULL, date INTEGER NOT NULL, address_from TEXT NOT NULL, address_to TEXT NOT NULL, confirmations INTEGER NOT NULL, fee TEXT NOT NULL, is_send INTEGER NOT NULL, color_index INTEGER NOT NULL, PRIMARY KEY (transaction_hash, address_type), FOREIGN KEY (id_credential, address_type) REFERENCES doge_wallets (id_credential, address_type) ON DELETE CASCADE)");
        database.execSQL("CREATE INDEX index_doge_transactions_id_credential ON doge_transactions (id_credential)");
    }
}
