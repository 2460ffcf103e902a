/*
 * Recreates coin_usd_rates empty with short_name as key, creates inactive_wallets linked to
 * credentials, and seeds one EOS entry for the first credential the query returns.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.database.Cursor;

public final class InactiveWalletsMigration extends Migration {

    public InactiveWalletsMigration(int x, int y) {
        super(x, y);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        r0.s.c.j.e(database, "database");
        // Dropping and recreating discards every stored rate; the drop fails if the table does not
        // exist.
        database.execSQL("DROP TABLE coin_usd_rates");

        database.execSQL("CREATE TABLE coin_usd_rates (short_name TEXT NOT NULL PRIMARY KEY, " +
                "price TEXT NOT NULL, change_24h TEXT NOT NULL)");

        // name is the primary key, so one row per name; rows go away with their credential through
        // ON DELETE CASCADE.
        String inactiveWalletsSql = "CREATE TABLE inactive_wallets (id_credential INTEGER NOT NULL, decimals INTEGER NOT NULL, " +
                "name TEXT NOT NULL PRIMARY KEY, short_name TEXT NOT NULL, color_index INTEGER NOT NULL, sorting INTEGER NOT NULL, " +
                "FOREIGN KEY (id_credential) REFERENCES credentials (id_credential) ON DELETE CASCADE)";
        database.execSQL(inactiveWalletsSql);

        database.execSQL("CREATE INDEX index_inactive_wallets_id_credential ON inactive_wallets (id_credential)");

        Cursor cursor = database.query("SELECT id_credential FROM credentials");
        if (cursor.moveToFirst()) {
            // Example: for id_credential 3 the inserted row is (3, 0, 'EOS', 'EOS', -1, 2).
            database.execSQL("INSERT INTO inactive_wallets (id_credential, decimals, name, short_name, color_index, sorting) VALUES(" +
                    cursor.getInt(cursor.getColumnIndex("id_credential")) + ", 0, 'EOS', 'EOS', -1, 2)");
        }

        cursor.close();
    }
}
