/*
 * Keeps only the wallet row with the highest _id and replaces it with an encrypted copy: seed and
 * mnemonic are read, all rows are deleted, and one row with the encrypted blob and the encrypted
 * text is inserted through a prepared statement.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.crypto.CipherProvider;

public final class WalletSeedReencryptMigration extends Migration {

    public final CipherProvider cipher;

    public WalletSeedReencryptMigration(CipherProvider cipher, int x, int y) {
        super(x, y);
        this.cipher = cipher;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        r0.s.c.j.e(database, "database");
        CipherProvider cipher = this.cipher;
        Cursor cursor = database.query("SELECT * FROM wallet ORDER BY _id DESC LIMIT 1");
        try {
            if (cursor.moveToFirst()) {
                byte[] seed = cursor.getBlob(cursor.getColumnIndex("seed"));
                String mnemonic = cursor.getString(cursor.getColumnIndex("mnemonic"));

                database.execSQL("DELETE FROM wallet");
                // Binding through the compiled statement passes the blob and text as parameters
                // rather than SQL literals, so bytes and quotes in them need no escaping.
                SupportSQLiteStatement st = database.compileStatement("INSERT INTO wallet (seed, mnemonic) VALUES (?, ?)");
                r0.s.c.j.d(seed, "seed");
                st.bindBlob(1, cipher.encryptBytes(seed));
                r0.s.c.j.d(mnemonic, "mnemonic");
                st.bindString(2, cipher.encryptText(mnemonic));
                st.executeInsert();
            }
        } finally {
            // The finally block closes the cursor even when encryption or the insert throws.
            cursor.close();
        }
    }
}
