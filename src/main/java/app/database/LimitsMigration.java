/*
 * Room migration that creates the limits table, where each row holds a limit_usd text value for a
 * credential, and indexes the table by credential.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class LimitsMigration extends Migration {
    public LimitsMigration(int i, int i2) {
        super(i, i2);
    }

    @Override // Migration
    public void migrate(SupportSQLiteDatabase database) {
        r0.s.c.j.e(database, "database");
        // type alone is the primary key, so a second row with the same type conflicts even when
        // its credential differs. Deleting a credential deletes its limits.
        database.execSQL("CREATE TABLE limits (type TEXT NOT NULL PRIMARY KEY, id_credential INTEGER NOT NULL, limit_usd TEXT NOT NULL, FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)");
        database.execSQL("CREATE INDEX index_limits_id_credential ON limits (id_credential)");
    }
}
