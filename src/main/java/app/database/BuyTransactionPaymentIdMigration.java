/*
 * Wipes every buy_transactions row, then adds a required payment_id text column.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BuyTransactionPaymentIdMigration extends Migration {
    public BuyTransactionPaymentIdMigration(int i, int i2) {
        super(i, i2);
    }

    @Override // Migration
    public void migrate(SupportSQLiteDatabase database) {
        // Rows are deleted first, so no existing row is left with the empty default as its
        // payment_id.
        database.execSQL("DELETE FROM buy_transactions");
        database.execSQL("ALTER TABLE buy_transactions ADD COLUMN payment_id TEXT NOT NULL DEFAULT ''");
    }
}
