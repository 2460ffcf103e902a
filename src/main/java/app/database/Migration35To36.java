/*
 * Migration adding market and per-credential name tables: market_blocks rows belong to a
 * credential, and market_rates, market_news and market_watchlist hang off a block through
 * block_name. Each index follows its table and covers that table's foreign-key column.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration35To36 extends Migration {
    public Migration35To36(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // block_name alone is the primary key, so a block name belongs to one credential; adding
        // the same name for a second credential conflicts.
        database.execSQL("CREATE TABLE market_blocks (id_credential INTEGER NOT NULL, block_name TEXT NOT NULL PRIMARY KEY, FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        database.execSQL("CREATE INDEX index_market_blocks_id_credential ON market_blocks (id_credential)");
        // name is the sole key, so a coin appears once across all blocks; apart from block_name,
        // name and ticker every column is nullable.
        database.execSQL("CREATE TABLE market_rates (block_name TEXT NOT NULL, name TEXT NOT NULL PRIMARY KEY, ticker TEXT NOT NULL, logo_url TEXT, total_supply TEXT, max_supply TEXT, market_rank INTEGER, price TEXT, volume_24h TEXT, change_1h TEXT, change_24h TEXT, change_7d TEXT, market_cap TEXT, chart_data TEXT, FOREIGN KEY (block_name) REFERENCES market_blocks (block_name) ON DELETE CASCADE)");
        database.execSQL("CREATE INDEX index_market_rates_block_name ON market_rates (block_name)");
        // Deleting a market_blocks row removes its rates, news and watchlist rows via ON DELETE
        // CASCADE when foreign keys are enforced.
        database.execSQL("CREATE TABLE market_news (block_name TEXT NOT NULL, id TEXT NOT NULL PRIMARY KEY, title TEXT NOT NULL, url TEXT NOT NULL, source TEXT NOT NULL, created_at INTEGER NOT NULL, updated_at INTEGER NOT NULL, FOREIGN KEY (block_name) REFERENCES market_blocks (block_name) ON DELETE CASCADE)");
        database.execSQL("CREATE INDEX index_market_news_block_name ON market_news (block_name)");
        database.execSQL("CREATE TABLE market_watchlist (block_name TEXT NOT NULL, name TEXT NOT NULL PRIMARY KEY, ticker TEXT NOT NULL, logo_url TEXT, total_supply TEXT, max_supply TEXT, market_rank INTEGER, price TEXT, volume_24h TEXT, change_1h TEXT, change_24h TEXT, change_7d TEXT, market_cap TEXT, chart_data TEXT, FOREIGN KEY (block_name) REFERENCES market_blocks (block_name) ON DELETE CASCADE)");
        database.execSQL("CREATE INDEX index_market_watchlist_block_name ON market_watchlist (block_name)");
        // ticker is the primary key, so each ticker is stored once for all credentials rather than
        // once per credential.
        database.execSQL("CREATE TABLE buy_wallet_names (id_credential INTEGER NOT NULL, ticker TEXT NOT NULL PRIMARY KEY, FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        database.execSQL("CREATE INDEX index_buy_wallet_names_id_credential ON buy_wallet_names (id_credential)");
        // Keyed like buy_wallet_names, plus a required processors column.
        database.execSQL("CREATE TABLE exchange_wallet_names (id_credential INTEGER NOT NULL, ticker TEXT NOT NULL PRIMARY KEY, processors TEXT NOT NULL, FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        database.execSQL("CREATE INDEX index_exchange_wallet_names_id_credential ON exchange_wallet_names (id_credential)");
    }
}
