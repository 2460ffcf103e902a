/*
 * Room migration that collapses the wallet table to its newest row and stores that row's seed and
 * mnemonic encrypted by the injected cipher.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.crypto.CipherProvider;

public final class MnemonicSeedMigration extends Migration {
    public final CipherProvider cipher;

    public MnemonicSeedMigration(CipherProvider cipher, int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.cipher = cipher;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        CipherProvider cipherProvider = this.cipher;
        // Keeps only the newest wallet row, re-inserted with its seed and mnemonic passed through the cipher
        Cursor cursor = database.query("SELECT * FROM wallet ORDER BY _id DESC LIMIT 1");
        try {
            // False on an empty table, so the table is left empty and untouched.
            if (cursor.moveToFirst()) {
                byte[] blob = cursor.getBlob(cursor.getColumnIndex("seed"));
                String string = cursor.getString(cursor.getColumnIndex("mnemonic"));
                // The seed and mnemonic are already copied out, so deleting every row here does
                // not lose them; older rows are dropped for good.
                database.execSQL("DELETE FROM wallet");
                // Only the two secret columns are set; any other column of the old row is not
                // copied.
                SupportSQLiteStatement statement = database.compileStatement("INSERT INTO wallet (seed, mnemonic) VALUES (?, ?)");
                statement.bindBlob(1, cipherProvider.encryptBytes(blob));
                statement.bindString(2, cipherProvider.encryptText(string));
                statement.executeInsert();
            }
        } finally {
            // Closes the cursor even if encryption or the insert throws.
            cursor.close();
        }
    }
}
