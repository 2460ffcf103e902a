/*
 * Room migration that reduces the wallet table to its newest row and rewrites that row's seed and
 * mnemonic through the injected cipher's encryptBytes and encryptText.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.crypto.CipherProvider;

public final class WalletSeedMigration extends Migration {
    public final CipherProvider cipher;

    public WalletSeedMigration(CipherProvider cipher, int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.cipher = cipher;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        CipherProvider cipherProvider = this.cipher;
        // Keeps only the newest wallet row, re-inserted with its seed and mnemonic passed through the cipher
        Cursor cursor = database.query("SELECT * FROM wallet ORDER BY _id DESC LIMIT 1");
        try {
        // An empty table makes this false, so nothing is deleted or inserted.
        if (cursor.moveToFirst()) {
            byte[] blob = cursor.getBlob(cursor.getColumnIndex("seed"));
            String string = cursor.getString(cursor.getColumnIndex("mnemonic"));
            // Values are already copied out, so wiping the table keeps them; e.g. with _id 3 and
            // 9, both go and only row 9's secrets return.
            database.execSQL("DELETE FROM wallet");
            // Only seed and mnemonic are inserted; other columns of the old row are not carried
            // over.
            SupportSQLiteStatement statement = database.compileStatement("INSERT INTO wallet (seed, mnemonic) VALUES (?, ?)");
            statement.bindBlob(1, cipherProvider.encryptBytes(blob));
            statement.bindString(2, cipherProvider.encryptText(string));
            statement.executeInsert();
        }
        } finally {
            // Runs whether or not encryption or the insert throws.
            cursor.close();
        }
    }
}
