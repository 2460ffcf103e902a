/*
 * Rewrites the wallet table so that its newest row is stored encrypted: the seed blob and mnemonic
 * of the highest-_id row are read, the table is emptied, and a single row holding the encryptBytes
 * and encryptText results is inserted.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.crypto.CipherProvider;

public final class WalletCipherMigration extends Migration {

    public final CipherProvider cipher;

    public WalletCipherMigration(CipherProvider cipher, int x, int y) {
        super(x, y);
        this.cipher = cipher;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        r0.s.c.j.e(database, "database");
        CipherProvider cipher = this.cipher;
        Cursor cursor = database.query("SELECT * FROM wallet ORDER BY _id DESC LIMIT 1");
        // An empty wallet table skips the rewrite and is left as it is.
        if (cursor.moveToFirst()) {
            byte[] seed = cursor.getBlob(cursor.getColumnIndex("seed"));
            String mnemonic = cursor.getString(cursor.getColumnIndex("mnemonic"));

            // Every row, older ones included, is deleted before the single encrypted row is
            // written back.
            database.execSQL("DELETE FROM wallet");
            SupportSQLiteStatement st = database.compileStatement("INSERT INTO wallet (seed, mnemonic) VALUES (?, ?)");
            r0.s.c.j.d(seed, "seed");
            st.bindBlob(1, cipher.encryptBytes(seed));
            r0.s.c.j.d(mnemonic, "mnemonic");
            st.bindString(2, cipher.encryptText(mnemonic));
            st.executeInsert();
        }
        cursor.close();
    }
}
