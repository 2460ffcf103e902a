/*
 * Adds an is_hidden integer flag to eos_accounts; existing rows get 0 through the column default,
 * which SQLite requires when adding a NOT NULL column.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class EosAccountHiddenMigration extends Migration {

    public EosAccountHiddenMigration(int x, int y) {
        super(x, y);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        r0.s.c.j.e(database, "database");
        database.execSQL("ALTER TABLE eos_accounts ADD COLUMN is_hidden INTEGER NOT NULL DEFAULT 0");
    }
}
