package app.database;

import android.database.Cursor;

import app.crypto.CipherProvider;

public final class WalletSeedReencryptMigration extends l0.t.r.a {

    public final CipherProvider cipher;

    public WalletSeedReencryptMigration(CipherProvider cipher, int x, int y) {
        super(x, y);
        this.cipher = cipher;
    }

    @Override
    public void a(l0.v.a.b_2 database) {
        r0.s.c.j.e(database, "database");
        CipherProvider cipher = this.cipher;
        // Reads only the row with the highest _id; an empty table leaves everything unchanged.
        Cursor cursor = database.O("SELECT * FROM wallet ORDER BY _id DESC LIMIT 1");
        if (cursor.moveToFirst()) {
            byte[] seed = cursor.getBlob(cursor.getColumnIndex("seed"));
            String mnemonic = cursor.getString(cursor.getColumnIndex("mnemonic"));

            // Clearing before inserting leaves exactly one row, holding the converted seed and
            // mnemonic.
            database.l("DELETE FROM wallet");
            l0.v.a.f st = database.p("INSERT INTO wallet (seed, mnemonic) VALUES (?, ?)");
            r0.s.c.j.d(seed, "seed");
            st.J(1, cipher.decryptBytes(seed));
            r0.s.c.j.d(mnemonic, "mnemonic");
            st.m(2, cipher.encryptText(mnemonic));
            st.B0();
        }
    }
}
