/*
 * Room migration that rewrites the wallet table to a single row, the newest by _id, storing its
 * seed and mnemonic through the injected cipher's encryption calls.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.crypto.CipherProvider;

public final class WalletSeedMigrationD extends Migration {
    public final CipherProvider cipher;

    public WalletSeedMigrationD(CipherProvider cipher, int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.cipher = cipher;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        CipherProvider cipherProvider = this.cipher;
        // Keeps only the newest wallet row, re-inserted with its seed and mnemonic passed through the cipher
        Cursor cursor = database.query("SELECT * FROM wallet ORDER BY _id DESC LIMIT 1");
        // False for an empty table, so no delete or insert happens.
        if (cursor.moveToFirst()) {
            byte[] blob = cursor.getBlob(cursor.getColumnIndex("seed"));
            String string = cursor.getString(cursor.getColumnIndex("mnemonic"));
            // Both values already sit in locals, so clearing the table loses nothing; e.g. rows 1,
            // 4 and 6 are all removed and row 6's secrets re-inserted.
            database.execSQL("DELETE FROM wallet");
            // Writes only seed and mnemonic; other columns of the kept row are not carried over.
            SupportSQLiteStatement statement = database.compileStatement("INSERT INTO wallet (seed, mnemonic) VALUES (?, ?)");
            statement.bindBlob(1, cipherProvider.encryptBytes(blob));
            statement.bindString(2, cipherProvider.encryptText(string));
            statement.executeInsert();
        }
        // Closes the cursor after the rewrite, and also when the table was empty.
        cursor.close();
    }
}
