/*
 * Drops imported_transactions, empties exchanges, and adds a non-null rate_type column whose
 * default is 'dynamic'.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ExchangeRateTypeMigration extends Migration {

    public ExchangeRateTypeMigration(int x, int y) {
        super(x, y);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        r0.s.c.j.e(database, "database");
        // DROP TABLE without IF EXISTS fails the migration if imported_transactions is absent.
        database.execSQL("DROP TABLE imported_transactions");
        database.execSQL("DELETE FROM exchanges");
        database.execSQL("ALTER TABLE exchanges ADD COLUMN rate_type TEXT NOT NULL DEFAULT 'dynamic'");
    }
}
