/*
 * Room migration, for the version pair passed in, that reduces the wallet table to its newest row,
 * ordered by _id descending, and stores that row's seed and mnemonic again after passing them
 * through encryptBytes and encryptText. When the table has no rows, nothing is deleted or
 * inserted.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.crypto.CipherProvider;

import r0.s.c.j;

public final class WalletSeedEncryptMigration2 extends Migration {
    public final CipherProvider encryptor;

    public WalletSeedEncryptMigration2(CipherProvider encryptor, int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.encryptor = encryptor;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        j.e(database, "database");

        Cursor cursor = database.query("SELECT * FROM wallet ORDER BY _id DESC LIMIT 1");
        if (cursor.moveToFirst()) {
            // The seed and mnemonic must be captured here, before the DELETE below removes the
            // only copy of this row.
            byte[] seed = cursor.getBlob(cursor.getColumnIndex("seed"));
            String mnemonic = cursor.getString(cursor.getColumnIndex("mnemonic"));

            // Clears every row, so only the latest wallet survives. Its seed is rewritten through
            // encryptBytes and its mnemonic through encryptText.
            database.execSQL("DELETE FROM wallet");

            SupportSQLiteStatement statement = database.compileStatement("INSERT INTO wallet (seed, mnemonic) VALUES (?, ?)");
            j.d(seed, "seed");
            // Binding index 1 is the seed column and index 2 the mnemonic, matching the column
            // order in the INSERT.
            statement.bindBlob(1, encryptor.encryptBytes(seed));
            j.d(mnemonic, "mnemonic");
            statement.bindString(2, encryptor.encryptText(mnemonic));
            statement.executeInsert();
        }
        // Runs whether or not a row was found, so the cursor is closed in the empty-table case as
        // well.
        cursor.close();
    }
}
