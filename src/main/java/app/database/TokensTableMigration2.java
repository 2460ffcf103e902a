/*
 * Room migration for the version pair given to its constructor that throws away the old token and
 * EOS account tables and recreates three of them empty. Five tables are dropped with direct
 * execSQL calls and four DROP statements go to LayoutInflaterHelper.execAll before the CREATE
 * statements run. Existing rows are discarded, not moved.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import common.util.text.helpers.LayoutInflaterHelper;

import r0.s.c.j;

public final class TokensTableMigration2 extends Migration {
    public TokensTableMigration2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        j.e(database, "database");

        // With IF EXISTS, a table that is absent on this device is skipped rather than failing the
        // migration.
        database.execSQL("DROP TABLE IF EXISTS history");
        database.execSQL("DROP TABLE IF EXISTS eos_history");
        database.execSQL("DROP TABLE IF EXISTS exchange");
        database.execSQL("DROP TABLE IF EXISTS promo_card");
        database.execSQL("DROP TABLE IF EXISTS fiat_currencies");
        LayoutInflaterHelper.execAll(database, "DROP TABLE IF EXISTS imported_transactions", "DROP TABLE IF EXISTS tokens",
                "DROP TABLE IF EXISTS eos_tokens", "DROP TABLE IF EXISTS [eos account table]");
        // Square brackets quote column names containing spaces; contract_address is NOT NULL and
        // the primary key, so duplicates by contract address are rejected.
        database.execSQL("CREATE TABLE tokens (name TEXT, shortname TEXT, value TEXT, contract_address TEXT NOT NULL PRIMARY KEY, is_check INTEGER, [token price] TEXT, [token decimals] INTEGER, [token index on colors array] INTEGER, price_day_ago TEXT)");
        database.execSQL("CREATE TABLE eos_tokens (account TEXT, name TEXT, shortname TEXT, coinValue TEXT, contract_address TEXT NOT NULL PRIMARY KEY, is_check INTEGER, [token price] TEXT, [token index on colors array] INTEGER, price_day_ago TEXT, token_decimals INTEGER)");
        // Keyed on the private key column, so a second row with the same private key is rejected.
        database.execSQL("CREATE TABLE [eos account table] ([eos account name] TEXT, [eos account private key] TEXT  NOT NULL PRIMARY KEY, [eos account public key] TEXT, [eos account balance] TEXT)");
    }
}
