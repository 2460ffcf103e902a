/*
 * Reduces the wallet table to a single row with encrypted seed and mnemonic. The highest-_id row
 * is read into locals, every row is deleted, and one row with the cipher's output is inserted; an
 * empty table is left as it was.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.crypto.CipherProvider;

/**
 * Keeps only the newest wallet row and rewrites it with the seed passed through encryptBytes and
 * the mnemonic through encryptText.
 */
public final class WalletSeedReencryptionMigration3 extends Migration {
    /**
     * Encrypts the seed with encryptBytes and the mnemonic with encryptText.
     */
    public final CipherProvider cipher;

    /**
     * i and i2 become the start and end versions passed to Migration.
     */
    public WalletSeedReencryptionMigration3(CipherProvider cipherProvider, int i, int i2) {
        super(i, i2);
        this.cipher = cipherProvider;
    }

    @Override // Migration
    public void migrate(SupportSQLiteDatabase database) {
        CipherProvider provider = this.cipher;
        Cursor cursor = database.query("SELECT * FROM wallet ORDER BY _id DESC LIMIT 1");
        // The try block ensures the cursor is closed even if the delete, encryption or insert
        // throws.
        try {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("seed");
                int columnIndex2 = cursor.getColumnIndex("mnemonic");
                byte[] seed = cursor.getBlob(columnIndex);
                String mnemonic = cursor.getString(columnIndex2);
                // The seed and mnemonic are already held in locals, so every row, older ones
                // included, can be removed before the rewrite.
                database.execSQL("DELETE FROM wallet");
                SupportSQLiteStatement statement = database.compileStatement("INSERT INTO wallet (seed, mnemonic) VALUES (?, ?)");
                statement.bindBlob(1, provider.encryptBytes(seed));
                statement.bindString(2, provider.encryptText(mnemonic));
                statement.executeInsert();
            }
        } finally {
            cursor.close();
        }
    }
}
