/*
 * Deletes every row of fiat_currencies while leaving its schema and all other tables unchanged.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class FiatCurrencyClearMigration extends Migration {

    public FiatCurrencyClearMigration(int x, int y) {
        super(x, y);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        r0.s.c.j.e(database, "database");
        database.execSQL("DELETE FROM fiat_currencies");
    }
}
