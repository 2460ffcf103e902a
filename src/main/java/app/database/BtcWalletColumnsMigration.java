/*
 * Room migration that adds in_index, out_index and description columns to btc_wallets and keeps
 * the existing rows.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BtcWalletColumnsMigration extends Migration {
    public BtcWalletColumnsMigration(int i, int i2) {
        super(i, i2);
    }

    @Override // Migration
    public void migrate(SupportSQLiteDatabase database) {
        r0.s.c.j.e(database, "database");
        // A NOT NULL column added by ALTER TABLE needs a default, so each existing wallet row gets
        // 0 for both indexes and an empty description.
        database.execSQL("ALTER TABLE btc_wallets ADD COLUMN in_index INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE btc_wallets ADD COLUMN out_index INTEGER NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE btc_wallets ADD COLUMN description TEXT NOT NULL DEFAULT ''");
    }
}
