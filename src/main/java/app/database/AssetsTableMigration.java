/*
 * Schema step that creates the assets table, with each asset row tied to a profile by email, plus
 * an index on that email column.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AssetsTableMigration extends Migration {

    public AssetsTableMigration(int x, int y) {
        super(x, y);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        r0.s.c.j.e(database, "database");

        // ON DELETE CASCADE removes a profile's assets when its profiles row is deleted; without
        // IF NOT EXISTS the statement fails if assets already exists.
        String assetTableSql = "CREATE TABLE assets (profile_email TEXT NOT NULL, id INTEGER NOT NULL PRIMARY KEY, " +
                "name TEXT NOT NULL, shortname TEXT NOT NULL, decimals INTEGER NOT NULL, " +
                "contract TEXT NOT NULL, family TEXT NOT NULL, category TEXT NOT NULL, " +
                "FOREIGN KEY (profile_email) REFERENCES profiles (email) ON DELETE CASCADE)";
        database.execSQL(assetTableSql);

        database.execSQL("CREATE INDEX index_assets_profile_email ON assets (profile_email)");
    }
}
