package app.database;

import android.database.Cursor;

import app.crypto.CipherProvider;

/**
 * Keeps only the newest wallet row and rewrites it with the seed passed through decryptBytes and
 * the mnemonic through encryptText.
 */
public final class WalletSeedReencryptionMigration3 extends l0.t.r.a {
    public final CipherProvider cipher;

    public WalletSeedReencryptionMigration3(CipherProvider cipherProvider, int i, int i2) {
        super(i, i2);
        this.cipher = cipherProvider;
    }

    @Override // l0.t.r.a
    public void a(l0.v.a.b_2 database) {
        CipherProvider provider = this.cipher;
        Cursor cursor = database.O("SELECT * FROM wallet ORDER BY _id DESC LIMIT 1");
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex("seed");
            int columnIndex2 = cursor.getColumnIndex("mnemonic");
            byte[] seed = cursor.getBlob(columnIndex);
            String mnemonic = cursor.getString(columnIndex2);
            // Removes every row, older ones included, before one row is inserted again with a
            // newly assigned _id.
            database.l("DELETE FROM wallet");
            l0.v.a.f statement = database.p("INSERT INTO wallet (seed, mnemonic) VALUES (?, ?)");
            statement.J(1, provider.decryptBytes(seed));
            statement.m(2, provider.encryptText(mnemonic));
            statement.B0();
        }
    }
}
