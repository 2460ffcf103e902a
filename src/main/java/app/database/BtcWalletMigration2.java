/*
 * Room migration that rebuilds the btc tables around an address type and carries over at most one
 * existing wallet row. It also adds the bch_wallets, bch_transactions and suggested_tokens tables,
 * gives eth_wallets a hidden flag and empties the eth token tables. The wallet row is read into an
 * EthWallet before btc_wallets is dropped and written back once the new table exists, so the steps
 * must run in the order read, drop, create, insert.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.database.Cursor;

public final class BtcWalletMigration2 extends Migration {
    public BtcWalletMigration2(int i, int i2) {
        super(i, i2);
    }

    @Override // Migration
    public void migrate(SupportSQLiteDatabase database) {
        EthWallet ethWallet;
        r0.s.c.j.e(database, "database");
        // Both dropped tables lose all their rows. btc_transactions is created again further down,
        // after the new btc_wallets, with a foreign key on that table's composite key.
        database.execSQL("DROP TABLE btc_addresses");
        database.execSQL("DROP TABLE btc_transactions");
        Cursor cursor = database.query("SELECT * FROM btc_wallets");
        // Only the first row returned is kept, and any other wallet rows are lost when the table
        // is dropped. An empty table leaves ethWallet null, so no insert happens later.
        if (cursor.moveToFirst()) {
            int idCredential = cursor.getInt(cursor.getColumnIndex("id_credential"));
            int decimals = cursor.getInt(cursor.getColumnIndex("decimals"));
            String name = cursor.getString(cursor.getColumnIndex("name"));
            r0.s.c.j.d(name, "btcWallet.getString(btcW\u2026t.getColumnIndex(\"name\"))");
            String shortName = cursor.getString(cursor.getColumnIndex("short_name"));
            r0.s.c.j.d(shortName, "btcWallet.getString(btcW\u2026olumnIndex(\"short_name\"))");
            String alias = cursor.getString(cursor.getColumnIndex("alias"));
            r0.s.c.j.d(alias, "btcWallet.getString(btcW\u2026.getColumnIndex(\"alias\"))");
            String blockHeight = cursor.getString(cursor.getColumnIndex("block_height"));
            r0.s.c.j.d(blockHeight, "btcWallet.getString(btcW\u2026umnIndex(\"block_height\"))");
            String balance = cursor.getString(cursor.getColumnIndex("balance"));
            r0.s.c.j.d(balance, "btcWallet.getString(btcW\u2026etColumnIndex(\"balance\"))");
            // color_index and sorting are read as ints and last_sync_time as a long; the text
            // columns are copied unchanged.
            ethWallet = new EthWallet(idCredential, decimals, name, shortName, alias, blockHeight, balance, cursor.getInt(cursor.getColumnIndex("color_index")), cursor.getInt(cursor.getColumnIndex("sorting")), cursor.getLong(cursor.getColumnIndex("last_sync_time")));
        } else {
            ethWallet = null;
        }
        // Every needed value has been copied out of the cursor before it is closed and btc_wallets
        // is dropped.
        cursor.close();
        database.execSQL("DROP TABLE btc_wallets");
        // The new key is (id_credential, address_type), so a credential can hold one wallet per
        // address type, and deleting a credential deletes its wallets.
        database.execSQL("CREATE TABLE btc_wallets (id_credential INTEGER NOT NULL, address_type TEXT NOT NULL, decimals INTEGER NOT NULL, name TEXT NOT NULL, alias TEXT NOT NULL, block_height TEXT NOT NULL, balance TEXT NOT NULL, short_name TEXT NOT NULL, color_index INTEGER NOT NULL, sorting INTEGER NOT NULL, is_hidden INTEGER NOT NULL, last_sync_time INTEGER NOT NULL, PRIMARY KEY (id_credential, address_type), FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        if (ethWallet != null) {
            // Single quotes in text values are doubled so they stay inside the SQL literals.
            StringBuilder builder = new StringBuilder("INSERT INTO btc_wallets (id_credential, address_type, decimals, name, short_name, alias, block_height, balance, color_index, sorting, is_hidden, last_sync_time) VALUES (");
            // Numeric fields are appended without quotes; only the text fields are wrapped in
            // quote characters.
            builder.append(ethWallet.idCredential);
            builder.append(", ");
            // The carried-over row is given address type 'P2PKH', which places it under the new
            // composite key.
            builder.append("'P2PKH', ");
            builder.append(ethWallet.accountIndex);
            builder.append(", ");
            builder.append('\'');
            builder.append(ethWallet.name.replace("'", "''"));
            builder.append("', ");
            builder.append('\'');
            builder.append(ethWallet.shortName.replace("'", "''"));
            builder.append("', ");
            builder.append('\'');
            builder.append(ethWallet.alias.replace("'", "''"));
            builder.append("', ");
            builder.append('\'');
            builder.append(ethWallet.blockHeight.replace("'", "''"));
            builder.append("', ");
            builder.append('\'');
            builder.append(ethWallet.balance.replace("'", "''"));
            builder.append("', ");
            builder.append(ethWallet.decimals);
            builder.append(", ");
            builder.append(ethWallet.colorIndex);
            builder.append(", ");
            // This literal fills is_hidden, so the restored wallet starts with is_hidden 0.
            builder.append("0, ");
            builder.append(ethWallet.lastSyncTime);
            builder.append(')');
            database.execSQL(builder.toString());
        }
        // Here btc_transactions is keyed on transaction_hash alone, so a hash can be stored only
        // once across all address types. Its rows are deleted along with the matching
        // (id_credential, address_type) wallet.
        database.execSQL("CREATE TABLE btc_transactions (transaction_hash TEXT NOT NULL PRIMARY KEY, id_credential INTEGER NOT NULL, address_type TEXT NOT NULL, value TEXT NOT NULL, date INTEGER NOT NULL, address_from TEXT NOT NULL, address_to TEXT NOT NULL, confirmations INTEGER NOT NULL, fee TEXT NOT NULL, is_send INTEGER NOT NULL, color_index INTEGER NOT NULL, FOREIGN KEY (id_credential, address_type) REFERENCES btc_wallets (id_credential, address_type) ON DELETE CASCADE)");
        database.execSQL("CREATE INDEX index_btc_transactions_id_credential ON btc_transactions (id_credential)");
        database.execSQL("CREATE INDEX index_btc_transactions_address_type ON btc_transactions (address_type)");
        // Existing eth_wallets rows receive is_hidden 0 from the default.
        database.execSQL("ALTER TABLE eth_wallets ADD COLUMN is_hidden INTEGER NOT NULL DEFAULT 0");
        // bch_wallets is keyed on id_credential alone, so a credential can have at most one row
        // here, whatever its address_type.
        database.execSQL("CREATE TABLE bch_wallets (id_credential INTEGER NOT NULL PRIMARY KEY, address_type TEXT NOT NULL, decimals INTEGER NOT NULL, name TEXT NOT NULL, alias TEXT NOT NULL, block_height TEXT NOT NULL, balance TEXT NOT NULL, short_name TEXT NOT NULL, color_index INTEGER NOT NULL, sorting INTEGER NOT NULL, last_sync_time INTEGER NOT NULL, is_hidden INTEGER NOT NULL, FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        // bch_transactions refers to bch_wallets by id_credential only. Both bch tables start out
        // empty.
        database.execSQL("CREATE TABLE bch_transactions (transaction_hash TEXT NOT NULL PRIMARY KEY, address_type TEXT NOT NULL, id_credential INTEGER NOT NULL, value TEXT NOT NULL, date INTEGER NOT NULL, address_from TEXT NOT NULL, address_to TEXT NOT NULL, confirmations INTEGER NOT NULL, fee TEXT NOT NULL, is_send INTEGER NOT NULL, color_index INTEGER NOT NULL, FOREIGN KEY (id_credential) REFERENCES bch_wallets (id_credential) ON DELETE CASCADE)");
        database.execSQL("CREATE INDEX index_bch_transactions_id_credential ON bch_transactions (id_credential)");
        database.execSQL("CREATE INDEX index_bch_transactions_address_type ON bch_transactions (address_type)");
        // suggested_tokens holds one row per credential and contract, and those rows are removed
        // along with the credential.
        database.execSQL("CREATE TABLE suggested_tokens (id_credential INTEGER NOT NULL, contract TEXT NOT NULL, family TEXT NOT NULL, PRIMARY KEY (id_credential, contract), FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        // Both eth token tables are emptied but not dropped, so their layout stays as it was.
        database.execSQL("DELETE FROM eth_token_transactions");
        database.execSQL("DELETE FROM eth_tokens");
    }
}
