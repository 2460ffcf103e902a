/*
 * Moves the database from a single legacy wallet table to a schema built around a profile, its
 * credentials and per-coin wallets, then carries the newest legacy wallet into it. migrate first
 * drops old or replaced tables and creates every new table, parents before children, so that
 * foreign keys resolve. If the legacy wallet table has a row, it adds a fixed default profile,
 * copies the newest seed and mnemonic into credentials, and derives an Ethereum address from the
 * decrypted seed. It then writes BTC, ETH, EOS and token rows keyed to the new credential. Legacy
 * tables are read first and dropped last.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.bitflag.DerivedKey;
import app.bitflag.DeterministicKey;
import app.bitflag.FlaggedInt;
import app.bitflag.HdKeyGenerator;
import app.crypto.CipherProvider;
import common.util.text.helpers.LayoutInflaterHelper;
import app.wallet.core.data.source.preferences.AppPreferences;
import network.MainNet;

import java.util.ArrayList;

/**
 * Room migration between the two versions given to the constructor, using the cipher and
 * preferences it holds.
 */
public final class WalletSchemaMigration extends Migration {
    /**
     * Decrypts the legacy seed for key derivation and encrypts the EOS private key before it is
     * stored.
     */
    public final CipherProvider cipher;
    /**
     * Only setNeedBackup(false) is called on it here.
     */
    public final AppPreferences sessionStore;

    /**
     * i and i2 go to Migration as the start and end schema versions this migration covers.
     */
    public WalletSchemaMigration(CipherProvider cipherProvider, AppPreferences appPreferences, int i, int i2) {
        super(i, i2);
        this.cipher = cipherProvider;
        this.sessionStore = appPreferences;
    }

    @Override // Migration
    public void migrate(SupportSQLiteDatabase database) {
        CipherProvider provider = this.cipher;
        // Cleared before any SQL runs, so the flag is already false if a later statement throws.
        this.sessionStore.setNeedBackup(false);
        // Legacy history tables are dropped without being read, so their rows are not carried
        // over.
        database.execSQL("DROP TABLE IF EXISTS history");
        database.execSQL("DROP TABLE IF EXISTS eos_history");
        // These tables are dropped because the CREATE TABLE statements below have no IF NOT EXISTS
        // and would fail on an existing table; IF EXISTS covers a table that is absent.
        LayoutInflaterHelper.executeAll(database, "DROP TABLE IF EXISTS exchange", "DROP TABLE IF EXISTS promo_card", "DROP TABLE IF EXISTS fiat_currencies", "DROP TABLE IF EXISTS imported_transactions");
        // profiles is created first because fiat_currencies, promo_card, credentials and
        // eos_wallets all reference profiles(email); with foreign keys enforced, deleting a
        // profile cascades to those rows.
        LayoutInflaterHelper.executeAll(database, "CREATE TABLE profiles (email TEXT NOT NULL PRIMARY KEY, password TEXT NOT NULL)", "CREATE TABLE fiat_currencies (name TEXT NOT NULL PRIMARY KEY, profile_email TEXT NOT NULL, short_name TEXT NOT NULL, usd_rate TEXT NOT NULL, is_selected INTEGER NOT NULL, FOREIGN KEY (profile_email) REFERENCES profiles (email) ON DELETE CASCADE)", "CREATE INDEX index_fiat_currencies_profile_email ON fiat_currencies (profile_email)", "CREATE TABLE promo_card (id_promo TEXT NOT NULL PRIMARY KEY, profile_email TEXT NOT NULL, button_text TEXT NOT NULL, button_url TEXT NOT NULL, card_color TEXT NOT NULL, background_color TEXT NOT NULL, created_at INTEGER NOT NULL, description TEXT NOT NULL, disabled INTEGER NOT NULL, card_footer TEXT NOT NULL, card_logo TEXT NOT NULL, preview_footer TEXT NOT NULL, preview_logo TEXT NOT NULL, preview_title TEXT NOT NULL, sorting INTEGER NOT NULL, title TEXT NOT NULL, updated_at INTEGER NOT NULL, button_color TEXT, button_text_color TEXT, button_black_text INTEGER NOT NULL, is_hidden INTEGER NOT NULL, sorting_order INTEGER NOT NULL, is_selected INTEGER NOT NULL, FOREIGN KEY (profile_email) REFERENCES profiles (email) ON DELETE CASCADE)");
        // id_credential is an INTEGER PRIMARY KEY, which SQLite treats as an alias for rowid, so
        // the credentials insert further down can omit it and still get an id assigned.
        LayoutInflaterHelper.executeAll(database, "CREATE INDEX index_promo_card_profile_email ON promo_card (profile_email)", "CREATE TABLE credentials (profile_email TEXT NOT NULL,seed BLOB NOT NULL, mnemonic TEXT NOT NULL, alias TEXT NOT NULL, id_credential INTEGER NOT NULL PRIMARY KEY, FOREIGN KEY (profile_email) REFERENCES profiles (email) ON DELETE CASCADE)", "CREATE INDEX index_credentials_profile_email ON credentials (profile_email)", "CREATE TABLE exchanges (id_exchange TEXT NOT NULL PRIMARY KEY, id_credential INTEGER NOT NULL, status TEXT NOT NULL, currency_from TEXT NOT NULL, currency_to TEXT NOT NULL, destination_address TEXT NOT NULL, payin_address TEXT, payin_extra_id TEXT, payin_hash TEXT, amount_expected_to TEXT NOT NULL, payout_hash TEXT, amount_from TEXT NOT NULL, transaction_id TEXT NOT NULL, created_at INTEGER NOT NULL, processor TEXT NOT NULL, FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        // imported_transactions and buy_transactions hang off credentials, so each row cascades
        // away with its credential.
        LayoutInflaterHelper.executeAll(database, "CREATE INDEX index_exchanges_id_credential ON exchanges (id_credential)", "CREATE TABLE imported_transactions (hash TEXT NOT NULL PRIMARY KEY, id_credential INTEGER NOT NULL, FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)", "CREATE INDEX index_imported_transactions_id_credential ON imported_transactions(id_credential)", "CREATE TABLE buy_transactions (id_buy TEXT NOT NULL PRIMARY KEY, id_credential INTEGER NOT NULL, digital_currency TEXT NOT NULL, digital_amount TEXT NOT NULL, fiat_currency TEXT NOT NULL, fiat_amount TEXT NOT NULL, destination_address TEXT NOT NULL, status TEXT NOT NULL, created_at INTEGER NOT NULL, FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        // eos_accounts reference eos_wallets by public_key rather than by profile, so an account
        // is removed together with its wallet.
        LayoutInflaterHelper.executeAll(database, "CREATE INDEX index_buy_transactions_id_credential ON buy_transactions (id_credential)", "CREATE TABLE eos_wallets (public_key TEXT NOT NULL PRIMARY KEY, private_key TEXT NOT NULL, profile_email TEXT NOT NULL, cpu TEXT NOT NULL, ram TEXT NOT NULL, net TEXT NOT NULL, FOREIGN KEY (profile_email) REFERENCES profiles (email) ON DELETE CASCADE)", "CREATE INDEX index_eos_wallets_profile_email ON eos_wallets (profile_email)", "CREATE TABLE eos_accounts (name TEXT NOT NULL PRIMARY KEY, public_key TEXT NOT NULL, decimals INTEGER NOT NULL, balance TEXT NOT NULL, alias TEXT NOT NULL, color_index INTEGER NOT NULL, sorting INTEGER NOT NULL, last_sync_time INTEGER NOT NULL, FOREIGN KEY (public_key) REFERENCES eos_wallets (public_key) ON DELETE CASCADE)");
        // tokens_eos is keyed by (eos_account_name, contract_address), and eos_token_transactions
        // points at that pair; its own key (transaction_id, global_action_seq) lets one
        // transaction id appear once per action sequence.
        LayoutInflaterHelper.executeAll(database, "CREATE INDEX index_eos_accounts_public_key ON eos_accounts (public_key)", "CREATE TABLE tokens_eos (contract_address TEXT NOT NULL, eos_account_name TEXT NOT NULL, name TEXT NOT NULL, short_name TEXT NOT NULL, decimals INTEGER NOT NULL, coin_value TEXT NOT NULL, color_index INTEGER NOT NULL, sorting INTEGER NOT NULL, alias TEXT NOT NULL, last_sync_time INTEGER NOT NULL, PRIMARY KEY (eos_account_name, contract_address), FOREIGN KEY (eos_account_name) REFERENCES eos_accounts (name) ON DELETE CASCADE)", "CREATE TABLE eos_token_transactions (eos_account_name TEXT NOT NULL,contract_address TEXT NOT NULL, transaction_id TEXT NOT NULL, global_action_seq TEXT NOT NULL, address_from TEXT NOT NULL, address_to TEXT NOT NULL, confirmations INTEGER NOT NULL, date INTEGER NOT NULL, value TEXT NOT NULL, decimals INTEGER NOT NULL, coin_name TEXT NOT NULL, memo TEXT NOT NULL, cpu_fee TEXT NOT NULL, net_fee TEXT NOT NULL, ram_fee TEXT NOT NULL, is_irreversible INTEGER NOT NULL, is_send INTEGER NOT NULL, color_index INTEGER NOT NULL, PRIMARY KEY (transaction_id, global_action_seq), FOREIGN KEY (eos_account_name, contract_address) REFERENCES tokens_eos (eos_account_name, contract_address) ON DELETE CASCADE)", "CREATE INDEX index_eos_token_transactions_eos_account_name ON eos_token_transactions (eos_account_name)");
        // btc_wallets uses id_credential as its primary key, which allows at most one BTC wallet
        // per credential.
        LayoutInflaterHelper.executeAll(database, "CREATE INDEX index_eos_token_transactions_contract_address ON eos_token_transactions (contract_address)", "CREATE TABLE eos_transactions (transaction_id TEXT NOT NULL, global_action_seq TEXT NOT NULL, eos_account_name TEXT NOT NULL, address_from TEXT NOT NULL, address_to TEXT NOT NULL, confirmations INTEGER NOT NULL, date INTEGER NOT NULL, value TEXT NOT NULL, memo TEXT NOT NULL, cpu_fee TEXT NOT NULL, net_fee TEXT NOT NULL, ram_fee TEXT NOT NULL, is_send INTEGER NOT NULL, is_irreversible INTEGER NOT NULL, color_index INTEGER NOT NULL, PRIMARY KEY (transaction_id, global_action_seq), FOREIGN KEY (eos_account_name) REFERENCES eos_accounts (name) ON DELETE CASCADE)", "CREATE INDEX index_eos_transactions_eos_account_name ON eos_transactions (eos_account_name)", "CREATE TABLE btc_wallets (id_credential INTEGER NOT NULL PRIMARY KEY, decimals INTEGER NOT NULL, name TEXT NOT NULL, alias TEXT NOT NULL, block_height TEXT NOT NULL, balance TEXT NOT NULL, short_name TEXT NOT NULL, color_index INTEGER NOT NULL, sorting INTEGER NOT NULL, last_sync_time INTEGER NOT NULL, FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        // btc_addresses and btc_transactions reference btc_wallets, not credentials, so deleting a
        // credential reaches them through the btc_wallets cascade.
        LayoutInflaterHelper.executeAll(database, "CREATE TABLE btc_addresses (hash TEXT NOT NULL PRIMARY KEY, id_credential INTEGER NOT NULL, wif TEXT NOT NULL, value TEXT NOT NULL, address_index INTEGER NOT NULL, out_chain INTEGER NOT NULL,FOREIGN KEY (id_credential) REFERENCES btc_wallets (id_credential) ON DELETE CASCADE)", "CREATE INDEX index_btc_addresses_id_credential ON btc_addresses (id_credential)", "CREATE TABLE btc_transactions (transaction_hash TEXT NOT NULL PRIMARY KEY, id_credential INTEGER NOT NULL, value TEXT NOT NULL, date INTEGER NOT NULL, address_from TEXT NOT NULL, address_to TEXT NOT NULL, confirmations INTEGER NOT NULL, fee TEXT NOT NULL, is_send INTEGER NOT NULL, color_index INTEGER NOT NULL, FOREIGN KEY (id_credential) REFERENCES btc_wallets (id_credential) ON DELETE CASCADE)", "CREATE INDEX index_btc_transactions_id_credential ON btc_transactions (id_credential)");
        // eth_wallets is likewise one per credential; eth_tokens is keyed by (id_credential,
        // contract_address), and eth_token_transactions references that pair.
        LayoutInflaterHelper.executeAll(database, "CREATE TABLE eth_wallets (id_credential INTEGER NOT NULL PRIMARY KEY,address TEXT NOT NULL,balance TEXT NOT NULL, decimals INTEGER NOT NULL, block_height TEXT NOT NULL, name TEXT NOT NULL, short_name TEXT NOT NULL, alias TEXT NOT NULL, color_index INTEGER NOT NULL, sorting INTEGER NOT NULL, last_sync_time INTEGER NOT NULL, FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)", "CREATE TABLE eth_tokens (id_credential INTEGER NOT NULL, contract_address TEXT NOT NULL, balance TEXT NOT NULL, decimals INTEGER NOT NULL, name TEXT NOT NULL, short_name TEXT NOT NULL, color_index INTEGER NOT NULL, sorting INTEGER NOT NULL, alias TEXT NOT NULL, last_sync_time INTEGER NOT NULL, PRIMARY KEY (id_credential, contract_address), FOREIGN KEY (id_credential) REFERENCES eth_wallets (id_credential) ON DELETE CASCADE)", "CREATE TABLE eth_token_transactions (transaction_hash TEXT NOT NULL PRIMARY KEY, id_credential INTEGER NOT NULL, contract_address TEXT NOT NULL, value TEXT NOT NULL, decimals INTEGER NOT NULL, coin_name TEXT NOT NULL, date INTEGER NOT NULL, address_from TEXT NOT NULL, address_to TEXT NOT NULL, fee TEXT NOT NULL, is_send INTEGER NOT NULL, confirmations INTEGER NOT NULL, color_index INTEGER NOT NULL, FOREIGN KEY (id_credential, contract_address) REFERENCES eth_tokens (id_credential, contract_address) ON DELETE CASCADE)", "CREATE INDEX index_eth_token_transactions_id_credential ON eth_token_transactions (id_credential)");
        // coin_usd_rates has no foreign key and is keyed by short_name alone.
        LayoutInflaterHelper.executeAll(database, "CREATE INDEX index_eth_token_transactions_contract_address ON eth_token_transactions (contract_address)", "CREATE TABLE eth_transactions (transaction_hash TEXT NOT NULL PRIMARY KEY, id_credential INTEGER NOT NULL, value TEXT NOT NULL, date INTEGER NOT NULL, address_from TEXT NOT NULL, address_to TEXT NOT NULL, fee TEXT NOT NULL, confirmations INTEGER NOT NULL, is_send INTEGER NOT NULL, color_index INTEGER NOT NULL, FOREIGN KEY (id_credential) REFERENCES eth_wallets (id_credential) ON DELETE CASCADE)", "CREATE INDEX index_eth_transactions_id_credential ON eth_transactions (id_credential)", "CREATE TABLE coin_usd_rates (short_name TEXT NOT NULL PRIMARY KEY, price TEXT NOT NULL, price_day_ago TEXT NOT NULL)");
        // Newest legacy row first; this cursor stays open through the branch because the seed blob
        // is read from it later.
        Cursor walletCursor = database.query("SELECT * FROM wallet ORDER BY _id DESC");
        // With an empty legacy wallet table nothing is migrated: only the schema changes and the
        // legacy tables are dropped.
        if (walletCursor.moveToFirst()) {
            // The profile email and password are fixed literals, and every migrated credential and
            // EOS wallet is tied to this email.
            database.execSQL("INSERT INTO profiles (email, password) VALUES('default@wallet.example', '111111')");
            // LIMIT 1 with the same ordering copies only the newest legacy row, with the seed
            // still in its stored form; SQLite assigns id_credential.
            database.execSQL("INSERT INTO credentials (profile_email, seed, mnemonic, alias) SELECT 'default@wallet.example', seed, mnemonic, '' FROM wallet ORDER BY _id DESC LIMIT 1");
            // The unfiltered query returns the one row just inserted, since credentials was
            // created empty in this migration.
            Cursor credentialCursor = database.query("SELECT id_credential FROM credentials");
            credentialCursor.moveToFirst();
            // This id keys the BTC wallet, the ETH wallet and the migrated ETH tokens inserted
            // below.
            int credentialId = credentialCursor.getInt(credentialCursor.getColumnIndex("id_credential"));
            credentialCursor.close();
            // The seed blob is read from the row the wallet cursor is on, which is the row with the
            // highest _id.
            byte[] blob = walletCursor.getBlob(walletCursor.getColumnIndex("seed"));
            // The stored blob is encrypted, as credentials holds it; keys are derived from the
            // decrypted seed.
            byte[] seed = provider.decryptBytes(blob);
            MainNet mainNet = MainNet.INSTANCE;
            new ArrayList();
            HdKeyGenerator hdKeyGenerator = HdKeyGenerator.INSTANCE;
            // The master key comes from the decrypted seed, and two fixed-index derivation steps
            // then produce the account key; changing either constant changes the Ethereum address
            // written below.
            DeterministicKey detKeyChild = hdKeyGenerator.deriveChild(hdKeyGenerator.masterKeyFromSeed(seed), -2147483604);
            DeterministicKey accountKey = hdKeyGenerator.deriveChildFlagged(detKeyChild, new FlaggedInt(-2147483588));
            ArrayList arrayList = new ArrayList();
            // The loop runs for keyIndex 0 only, so the list holds one DerivedKey, which get(0)
            // takes next.
            for (int keyIndex = 0; keyIndex < 1; keyIndex++) {
                arrayList.add(new DerivedKey(mainNet, accountKey, keyIndex));
            }
            DerivedKey derivedKey = (DerivedKey) arrayList.get(0);
            // address stored for the migrated Ethereum wallet
            String ethAddress = LayoutInflaterHelper.startBuilder("0x").append(org.web3j.crypto.Keys.getAddress(org.web3j.crypto.Sign.publicFromPoint(derivedKey.getKeyAt(0).getChild(0).getPubKey(false)))).toString();
            // The BTC wallet starts with 8 decimals, zero balance and block height as text,
            // color_index 0 and last_sync_time 0; credentialId is an int, so it is concatenated
            // unquoted.
            database.execSQL("INSERT INTO btc_wallets (id_credential, decimals, name, alias, block_height, balance, short_name, color_index, sorting, last_sync_time) VALUES (" + credentialId + ", 8, 'Bitcoin', '', '0', '0', 'BTC', 0, 0, 0)");
            // The ETH wallet uses 18 decimals and color_index 1, with the derived address placed
            // inside single quotes as a text literal.
            database.execSQL("INSERT INTO eth_wallets (id_credential, address, decimals, block_height, alias, sorting, name, balance, short_name, color_index, last_sync_time) VALUES (" + credentialId + ", '" + ethAddress + "', 18, '0', '', 0, 'Ethereum', '0', 'ETH', 1, 0)");
            // The legacy EOS table and its columns have names with spaces, so they are
            // bracket-quoted; only the first row is migrated.
            Cursor eosWalletCursor = database.query("SELECT * FROM [eos account table]");
            // Without a legacy EOS row, no EOS wallet, account or token rows are written.
            if (eosWalletCursor.moveToFirst()) {
                String eosAccountName = eosWalletCursor.getString(eosWalletCursor.getColumnIndex("eos account name"));
                String eosPrivateKey = eosWalletCursor.getString(eosWalletCursor.getColumnIndex("eos account private key"));
                // Only the private key is encrypted before storage; the public key and balance are
                // copied as read.
                String encryptedPrivateKey = provider.encryptText(eosPrivateKey);
                String eosPublicKey = eosWalletCursor.getString(eosWalletCursor.getColumnIndex("eos account public key"));
                String eosBalance = eosWalletCursor.getString(eosWalletCursor.getColumnIndex("eos account balance"));
                // values are bound as text; a missing value becomes "null"
                SupportSQLiteStatement eosWalletStatement = database.compileStatement("INSERT INTO eos_wallets (profile_email, private_key, public_key, cpu, net, ram) VALUES ('default@wallet.example', ?, ?, '', '', '')");
                eosWalletStatement.bindString(1, String.valueOf(encryptedPrivateKey));
                eosWalletStatement.bindString(2, String.valueOf(eosPublicKey));
                eosWalletStatement.executeInsert();
                // The account gets 4 decimals, color_index -1 and zero sorting and sync time, and
                // links to its wallet through the same public key.
                SupportSQLiteStatement eosAccountStatement = database.compileStatement("INSERT INTO eos_accounts (name, alias, decimals, public_key, balance, color_index, sorting, last_sync_time) VALUES (?, '', 4, ?, ?, -1, 0, 0)");
                eosAccountStatement.bindString(1, String.valueOf(eosAccountName));
                eosAccountStatement.bindString(2, String.valueOf(eosPublicKey));
                eosAccountStatement.bindString(3, String.valueOf(eosBalance));
                eosAccountStatement.executeInsert();
                // Every legacy eos_tokens row is copied under the single migrated account name
                // bound as parameter 1; executeInsert runs the whole INSERT ... SELECT.
                SupportSQLiteStatement eosTokensStatement = database.compileStatement("INSERT INTO tokens_eos (eos_account_name, contract_address, decimals, name, short_name, alias, coin_value, color_index, sorting, last_sync_time) SELECT ?, contract_address, token_decimals, name, shortname, '', coinValue, [token index on colors array], 0, 0 FROM eos_tokens");
                eosTokensStatement.bindString(1, String.valueOf(eosAccountName));
                eosTokensStatement.executeInsert();
            }
            // Closed whether or not an EOS row existed.
            eosWalletCursor.close();
            // Legacy tokens become eth_tokens for the migrated credential; this runs only when a
            // legacy wallet row existed, and otherwise the tokens table is dropped below without
            // being migrated.
            database.execSQL("INSERT INTO eth_tokens (id_credential, contract_address, decimals, alias, sorting, name, balance, short_name, color_index, last_sync_time) SELECT " + credentialId + ", contract_address, [token decimals], '', 0, name, value, shortname, [token index on colors array], 0 FROM tokens");
        }
        // Closed only after every read from the legacy wallet row is done.
        walletCursor.close();
        // Legacy tables are dropped whether or not their contents were migrated; IF EXISTS keeps a
        // missing table from failing the migration.
        database.execSQL("DROP TABLE IF EXISTS tokens");
        database.execSQL("DROP TABLE IF EXISTS eos_tokens");
        database.execSQL("DROP TABLE IF EXISTS wallet");
        database.execSQL("DROP TABLE IF EXISTS [eos account table]");
        // sell_transactions has payment_id from the start, whereas buy_transactions as created
        // above has none; BuyTransactionPaymentIdMigration adds that column.
        database.execSQL("CREATE TABLE sell_transactions (id_sell TEXT NOT NULL PRIMARY KEY, id_credential INTEGER NOT NULL, payment_id TEXT NOT NULL, mode TEXT NOT NULL, digital_currency TEXT NOT NULL, digital_amount TEXT NOT NULL, fiat_currency TEXT NOT NULL, fiat_amount TEXT NOT NULL, refund_address TEXT NOT NULL, status TEXT NOT NULL, status_timestamp INTEGER NOT NULL, created_at INTEGER NOT NULL, pay_address TEXT NOT NULL, digital_amount_paid TEXT NOT NULL, tx TEXT NOT NULL, digital_amount_refund TEXT NOT NULL, FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        // Indexes the foreign key column, as done for the other credential-linked tables.
        database.execSQL("CREATE INDEX index_sell_transactions_id_credential ON sell_transactions (id_credential)");
    }
}
