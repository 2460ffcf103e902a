/*
 * Room migration that rebuilds the Ethereum tables around an account index. It discards old
 * Ethereum transactions and reads the first old wallet row and every token row into memory. It
 * then recreates eth_wallets and eth_tokens with account_index and item_sorting, writes the saved
 * rows back, and seeds a new eth_accounts table with a 'Main' account. Last, it recreates the
 * transaction tables, adds columns to btc_wallets and eos_wallets and clears all EOS data. The
 * order matters: rows are read before their tables are dropped, and parent tables exist before the
 * tables that reference them.
 */
package app.database;

import android.database.Cursor;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import common.util.text.helpers.LayoutInflaterHelper;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EthMigration extends Migration {
    public EthMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase _database) {
        Number credentialId;
        StringBuilder sb;
        Intrinsics.checkNotNullParameter(_database, "database");
        // Old transaction rows are dropped without being copied, so the recreated transaction
        // tables start empty.
        _database.execSQL("DROP TABLE eth_transactions");
        _database.execSQL("DROP TABLE eth_token_transactions");
        // Only the row reached by moveToFirst is read, so at most one wallet is carried over. An
        // empty table leaves walletInfo null, and no wallet row is written back.
        Cursor ethWalletsCursor = _database.query("SELECT * FROM eth_wallets");
        // The second constructor argument is fixed at 0. Each text column is read by passing the
        // cursor and the column name to LayoutInflaterHelper.getString.
        WalletInfo walletInfo = ethWalletsCursor.moveToFirst() ? new WalletInfo(ethWalletsCursor.getInt(ethWalletsCursor.getColumnIndex("id_credential")), 0, LayoutInflaterHelper.getString(ethWalletsCursor, "address", "ethWalletsCursor.getStri\u2026etColumnIndex(\"address\"))"), LayoutInflaterHelper.getString(ethWalletsCursor, "balance", "ethWalletsCursor.getStri\u2026etColumnIndex(\"balance\"))"), ethWalletsCursor.getInt(ethWalletsCursor.getColumnIndex("decimals")), LayoutInflaterHelper.getString(ethWalletsCursor, "block_height", "ethWalletsCursor.getStri\u2026umnIndex(\"block_height\"))"), LayoutInflaterHelper.getString(ethWalletsCursor, "name", "ethWalletsCursor.getStri\u2026r.getColumnIndex(\"name\"))"), LayoutInflaterHelper.getString(ethWalletsCursor, "short_name", "ethWalletsCursor.getStri\u2026olumnIndex(\"short_name\"))"), ethWalletsCursor.getInt(ethWalletsCursor.getColumnIndex("color_index")), ethWalletsCursor.getInt(ethWalletsCursor.getColumnIndex("sorting")), ethWalletsCursor.getInt(ethWalletsCursor.getColumnIndex("is_hidden")), ethWalletsCursor.getLong(ethWalletsCursor.getColumnIndex("last_sync_time"))) : null;
        // The cursor is closed before eth_wallets is dropped further down.
        ethWalletsCursor.close();
        Cursor ethTokensCursor = _database.query("SELECT * FROM eth_tokens");
        // Tokens are buffered in memory because eth_tokens is dropped before they can be
        // reinserted.
        ArrayList<EthTokenRecord> tokens = new ArrayList<>();
        while (ethTokensCursor.moveToNext()) {
            int idCredential = ethTokensCursor.getInt(ethTokensCursor.getColumnIndex("id_credential"));
            String contractAddress = LayoutInflaterHelper.getString(ethTokensCursor, "contract_address", "ethTokensCursor.getStrin\u2026ndex(\"contract_address\"))");
            String balance = LayoutInflaterHelper.getString(ethTokensCursor, "balance", "ethTokensCursor.getStrin\u2026etColumnIndex(\"balance\"))");
            int decimals = ethTokensCursor.getInt(ethTokensCursor.getColumnIndex("decimals"));
            String name = LayoutInflaterHelper.getString(ethTokensCursor, "name", "ethTokensCursor.getStrin\u2026r.getColumnIndex(\"name\"))");
            String shortName = LayoutInflaterHelper.getString(ethTokensCursor, "short_name", "ethTokensCursor.getStrin\u2026olumnIndex(\"short_name\"))");
            String alias = LayoutInflaterHelper.getString(ethTokensCursor, "alias", "ethTokensCursor.getStrin\u2026.getColumnIndex(\"alias\"))");
            // accountIndex is passed as 0, so every migrated token is written under account 0 of
            // its credential.
            EthTokenRecord ethTokenRecord = new EthTokenRecord(idCredential, 0, contractAddress, balance, decimals, name, shortName, alias, ethTokensCursor.getInt(ethTokensCursor.getColumnIndex("color_index")), ethTokensCursor.getInt(ethTokensCursor.getColumnIndex("sorting")), ethTokensCursor.getLong(ethTokensCursor.getColumnIndex("last_sync_time")));
            tokens.add(ethTokenRecord);
        }
        ethTokensCursor.close();
        // Both old tables are dropped only after their rows are in memory.
        _database.execSQL("DROP TABLE eth_wallets");
        _database.execSQL("DROP TABLE eth_tokens");
        // The new key (id_credential, account_index) allows one wallet row per account of a
        // credential. item_sorting has no default, so every insert below must supply it.
        _database.execSQL("CREATE TABLE eth_wallets (id_credential INTEGER NOT NULL, account_index INTEGER NOT NULL, address TEXT NOT NULL, decimals INTEGER NOT NULL, block_height TEXT NOT NULL, name TEXT NOT NULL, alias TEXT NOT NULL, balance TEXT NOT NULL, short_name TEXT NOT NULL, color_index INTEGER NOT NULL, sorting INTEGER NOT NULL, is_hidden INTEGER NOT NULL, last_sync_time INTEGER NOT NULL, item_sorting INTEGER NOT NULL, PRIMARY KEY (id_credential, account_index), FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        // eth_accounts stores each account's alias and archived flag under the same key as
        // eth_wallets.
        _database.execSQL("CREATE TABLE eth_accounts (id_credential INTEGER NOT NULL, account_index INTEGER NOT NULL, alias TEXT NOT NULL, archived INTEGER NOT NULL, PRIMARY KEY (id_credential, account_index), FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        if (walletInfo != null) {
            // The row is built by string concatenation in the column order listed. Text values are
            // wrapped in single quotes, numbers are written bare, and item_sorting is fixed at
            // 999.
            sb = LayoutInflaterHelper.newBuilder("INSERT INTO eth_wallets (id_credential, account_index, address, decimals, block_height, name, alias, balance, short_name, color_index, sorting, is_hidden, last_sync_time, item_sorting) VALUES (");
            sb.append(walletInfo.credentialId);
            sb.append(", ");
            sb.append(walletInfo.colorIndex);
            sb.append(", ");
            sb.append('\'');
            sb.append(walletInfo.address);
            sb.append("', ");
            sb.append(walletInfo.decimals);
            sb.append(", ");
            sb.append('\'');
            // The arguments passed here are the block height, the text that closes its literal,
            // and the quote that opens the name literal.
            LayoutInflaterHelper.appendAll(sb, walletInfo.blockHeight, "', ", '\'');
            sb.append(walletInfo.name);
            sb.append("', ");
            // The alias is not taken from the old row: the migrated wallet always gets the alias
            // 'Main'.
            sb.append("'Main', ");
            sb.append('\'');
            LayoutInflaterHelper.appendAll(sb, walletInfo.balance, "', ", '\'');
            sb.append(walletInfo.shortName);
            sb.append("', ");
            sb.append(walletInfo.sorting);
            sb.append(", ");
            sb.append(walletInfo.outIndex);
            sb.append(", ");
            sb.append(walletInfo.inIndex);
            sb.append(", ");
            sb.append(walletInfo.lastSyncTime);
            sb.append(", ");
            // 999 is the item_sorting value, the same one the btc_wallets column receives as its
            // default further down.
            sb.append("999)");
            _database.execSQL(sb.toString());
        }
        Cursor credentialsCursor = _database.query("SELECT * FROM credentials");
        // Only the first credentials row is used. With no credentials, credentialId stays null and
        // no account row is inserted.
        if (credentialsCursor.moveToFirst()) {
            credentialId = credentialsCursor.getInt(credentialsCursor.getColumnIndex("id_credential"));
        } else {
            credentialId = null;
        }
        if (credentialId != null) {
            // The account is written at index 0 with alias 'Main' and archived 0. The id is an
            // integer, so it needs no quotes; for example, credential 7 yields VALUES (7, 0,
            // 'Main', 0).
            _database.execSQL("INSERT INTO eth_accounts (id_credential, account_index, alias, archived) VALUES (" + credentialId.intValue() + ", 0, 'Main', 0)");
        }
        credentialsCursor.close();
        // eth_tokens is created after eth_wallets because its composite foreign key references
        // that table. Its key adds contract_address, so one contract may appear once per account.
        _database.execSQL("CREATE TABLE eth_tokens (id_credential INTEGER NOT NULL, account_index INTEGER NOT NULL, contract_address TEXT NOT NULL, decimals INTEGER NOT NULL, name TEXT NOT NULL, alias TEXT NOT NULL, balance TEXT NOT NULL, short_name TEXT NOT NULL, color_index INTEGER NOT NULL, sorting INTEGER NOT NULL, last_sync_time INTEGER NOT NULL, item_sorting INTEGER NOT NULL, PRIMARY KEY (id_credential, account_index, contract_address), FOREIGN KEY (id_credential, account_index) REFERENCES eth_wallets (id_credential, account_index) ON DELETE CASCADE)");
        for (EthTokenRecord token : tokens) {
            sb = LayoutInflaterHelper.newBuilder("INSERT INTO eth_tokens (id_credential, account_index, contract_address, decimals, name, alias, balance, short_name, color_index, sorting, last_sync_time, item_sorting) VALUES (");
            sb.append(token.idCredential);
            sb.append(", ");
            sb.append(token.accountIndex);
            sb.append(", ");
            sb.append('\'');
            sb.append(token.contractAddress);
            sb.append("', ");
            sb.append(token.decimals);
            sb.append(", ");
            sb.append('\'');
            // Single quotes are doubled so that a name such as O'Neil is written as 'O''Neil' and
            // stays one SQL string literal. alias and short_name are treated the same way.
            sb.append(StringsKt.replace(token.name, "'", "''", false));
            sb.append("', ");
            sb.append('\'');
            LayoutInflaterHelper.appendAll(sb, StringsKt.replace(token.alias, "'", "''", false), "', ", '\'');
            LayoutInflaterHelper.appendAll(sb, token.balance, "', ", '\'');
            sb.append(StringsKt.replace(token.shortName, "'", "''", false));
            sb.append("', ");
            sb.append(token.colorIndex);
            sb.append(", ");
            sb.append(token.sorting);
            sb.append(", ");
            sb.append(token.lastSyncTime);
            sb.append(", ");
            sb.append("999)");
            _database.execSQL(sb.toString());
        }
        // The transaction tables are recreated with account_index. eth_transactions references
        // eth_wallets, and eth_token_transactions references eth_tokens including
        // contract_address, so deleting a token cascades to its transfers.
        LayoutInflaterHelper.execAll(_database,
                "CREATE TABLE eth_transactions (transaction_hash TEXT NOT NULL, id_credential INTEGER NOT NULL, account_index INTEGER NOT NULL, value TEXT NOT NULL, input TEXT NOT NULL, date INTEGER NOT NULL, address_from TEXT NOT NULL, address_to TEXT NOT NULL, fee TEXT NOT NULL, confirmations INTEGER NOT NULL, is_send INTEGER NOT NULL, color_index INTEGER NOT NULL, PRIMARY KEY (transaction_hash, account_index), FOREIGN KEY (id_credential, account_index) REFERENCES eth_wallets (id_credential, account_index) ON DELETE CASCADE)",
                "CREATE INDEX index_eth_transactions_id_credential ON eth_transactions (id_credential)",
                "CREATE TABLE eth_token_transactions (transaction_hash TEXT NOT NULL, id_credential INTEGER NOT NULL, account_index INTEGER NOT NULL, contract_address TEXT NOT NULL, decimals INTEGER NOT NULL, coin_name TEXT NOT NULL, value TEXT NOT NULL, date INTEGER NOT NULL, address_from TEXT NOT NULL, address_to TEXT NOT NULL, fee TEXT NOT NULL, confirmations INTEGER NOT NULL, is_send INTEGER NOT NULL, color_index INTEGER NOT NULL, PRIMARY KEY (transaction_hash, account_index), FOREIGN KEY (id_credential, account_index, contract_address) REFERENCES eth_tokens (id_credential, account_index, contract_address) ON DELETE CASCADE)",
                "CREATE INDEX index_eth_token_transactions_id_credential ON eth_token_transactions (id_credential)");
        // Existing btc_wallets rows get item_sorting 999 through the DEFAULT, matching the
        // Ethereum rows written above, and eos_wallets rows get imported 0. Clearing EOS data
        // starts here with eos_transactions.
        LayoutInflaterHelper.execAll(_database,
                "CREATE INDEX index_eth_token_transactions_contract_address ON eth_token_transactions (contract_address)",
                "ALTER TABLE btc_wallets ADD COLUMN item_sorting INTEGER NOT NULL DEFAULT 999",
                "ALTER TABLE eos_wallets ADD COLUMN imported INTEGER NOT NULL DEFAULT 0",
                "DELETE FROM eos_transactions");
        // The remaining EOS tables are emptied, ending with eos_accounts and eos_wallets, so EOS
        // data is wiped rather than migrated.
        LayoutInflaterHelper.execAll(_database, "DELETE FROM eos_token_transactions",
                "DELETE FROM tokens_eos",
                "DELETE FROM eos_accounts",
                "DELETE FROM eos_wallets");
    }
}
