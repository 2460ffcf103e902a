/*
 * Room migration that rewrites the wallet table's seed and mnemonic in encrypted form with
 * seedCipher and keeps only the row with the highest _id. If the table is empty, nothing changes.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.crypto.CipherProvider;

public final class WalletSeedMigration2 extends Migration {
    public final CipherProvider seedCipher;

    /**
     * cipherProvider is kept for migrate, and the two ints go to Room as the start and end
     * versions.
     */
    public WalletSeedMigration2(CipherProvider cipherProvider, int i, int i2) {
        super(i, i2);
        this.seedCipher = cipherProvider;
    }

    @Override // Migration
    public void migrate(SupportSQLiteDatabase database) {
        r0.s.c.j.e(database, "database");
        CipherProvider cipherProvider = this.seedCipher;
        Cursor cursor = database.query("SELECT * FROM wallet ORDER BY _id DESC LIMIT 1");
        if (cursor.moveToFirst()) {
            // The seed and mnemonic are read from the cursor before the DELETE runs, so the plain
            // values are still at hand to encrypt and insert again.
            byte[] seed = cursor.getBlob(cursor.getColumnIndex("seed"));
            String mnemonic = cursor.getString(cursor.getColumnIndex("mnemonic"));
            // All rows are removed, so afterwards the table holds only the rewritten row. Its seed
            // goes through encryptBytes and its mnemonic through encryptText.
            database.execSQL("DELETE FROM wallet");
            // Bound parameters carry the encrypted blob and text without any quoting.
            SupportSQLiteStatement statement = database.compileStatement("INSERT INTO wallet (seed, mnemonic) VALUES (?, ?)");
            r0.s.c.j.d(seed, "seed");
            statement.bindBlob(1, cipherProvider.encryptBytes(seed));
            r0.s.c.j.d(mnemonic, "mnemonic");
            statement.bindString(2, cipherProvider.encryptText(mnemonic));
            statement.executeInsert();
        }
        cursor.close();
    }
}
