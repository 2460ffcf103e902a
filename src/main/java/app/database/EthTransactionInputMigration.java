/*
 * Empties eth_transactions, then adds a non-null input text column that defaults to ''.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class EthTransactionInputMigration extends Migration {

    public EthTransactionInputMigration(int x, int y) {
        super(x, y);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        r0.s.c.j.e(database, "database");
        // All existing rows are removed first, so no stored row is left holding the '' default.
        database.execSQL("DELETE FROM eth_transactions");
        database.execSQL("ALTER TABLE eth_transactions ADD COLUMN input TEXT NOT NULL DEFAULT ''");
    }
}
