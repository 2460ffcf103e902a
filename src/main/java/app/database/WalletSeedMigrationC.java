/*
 * Room migration that leaves one row in the wallet table, the newest by _id, with its seed and
 * mnemonic replaced by the injected cipher's encrypted forms.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.crypto.CipherProvider;

public final class WalletSeedMigrationC extends Migration {
    public final CipherProvider cipher;

    public WalletSeedMigrationC(CipherProvider cipher, int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.cipher = cipher;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        CipherProvider cipherProvider = this.cipher;
        // Keeps only the newest wallet row, re-inserted with its seed and mnemonic passed through the cipher
        Cursor cursor = database.query("SELECT * FROM wallet ORDER BY _id DESC LIMIT 1");
        // Yields false when the table is empty, leaving it untouched.
        if (cursor.moveToFirst()) {
            byte[] blob = cursor.getBlob(cursor.getColumnIndex("seed"));
            String string = cursor.getString(cursor.getColumnIndex("mnemonic"));
            // Seed and mnemonic were read into locals first, so deleting every row here keeps
            // them; older rows are gone afterwards.
            database.execSQL("DELETE FROM wallet");
            // Inserts only the two secret columns; any other value in the old row is not copied.
            SupportSQLiteStatement statement = database.compileStatement("INSERT INTO wallet (seed, mnemonic) VALUES (?, ?)");
            statement.bindBlob(1, cipherProvider.encryptBytes(blob));
            statement.bindString(2, cipherProvider.encryptText(string));
            statement.executeInsert();
        }
        // Closes the cursor once the rewrite is done, and also when the table was empty.
        cursor.close();
    }
}
