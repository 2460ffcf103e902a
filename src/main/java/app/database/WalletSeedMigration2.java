package app.database;

import android.database.Cursor;

import app.crypto.CipherProvider;

public final class WalletSeedMigration2 extends l0.t.r.a {
    public final CipherProvider seedCipher;

    public WalletSeedMigration2(CipherProvider cipherProvider, int i, int i2) {
        super(i, i2);
        this.seedCipher = cipherProvider;
    }

    @Override // l0.t.r.a
    public void a(l0.v.a.b_2 database) {
        r0.s.c.j.e(database, "database");
        CipherProvider cipherProvider = this.seedCipher;
        // Only the newest row by _id is read; if the table is empty, nothing is changed.
        Cursor cursor = database.O("SELECT * FROM wallet ORDER BY _id DESC LIMIT 1");
        if (cursor.moveToFirst()) {
            byte[] seed = cursor.getBlob(cursor.getColumnIndex("seed"));
            String mnemonic = cursor.getString(cursor.getColumnIndex("mnemonic"));
            // All rows are removed, so afterwards the table holds only the rewritten row. Its seed
            // goes through decryptBytes and its mnemonic through encryptText.
            database.l("DELETE FROM wallet");
            l0.v.a.f statement = database.p("INSERT INTO wallet (seed, mnemonic) VALUES (?, ?)");
            r0.s.c.j.d(seed, "seed");
            statement.J(1, cipherProvider.decryptBytes(seed));
            r0.s.c.j.d(mnemonic, "mnemonic");
            statement.m(2, cipherProvider.encryptText(mnemonic));
            statement.B0();
        }
    }
}
