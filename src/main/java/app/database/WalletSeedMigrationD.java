package app.database;

import android.database.Cursor;

import app.crypto.CipherProvider;

public final class WalletSeedMigrationD extends l0.t.r.a {
    public final CipherProvider cipher;

    public WalletSeedMigrationD(CipherProvider cipher, int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.cipher = cipher;
    }

    @Override
    public void a(l0.v.a.b_2 database) {
        CipherProvider cipherProvider = this.cipher;
        // Keeps only the newest wallet row, re-inserted with its seed and mnemonic passed through the cipher
        Cursor cursor = database.O("SELECT * FROM wallet ORDER BY _id DESC LIMIT 1");
        // With no wallet row the cursor cannot move to a first row, so the table is left exactly
        // as it was.
        if (cursor.moveToFirst()) {
            byte[] blob = cursor.getBlob(cursor.getColumnIndex("seed"));
            String string = cursor.getString(cursor.getColumnIndex("mnemonic"));
            // The seed and mnemonic were already read, since this clears every row, including the
            // one the cursor points at.
            database.l("DELETE FROM wallet");
            l0.v.a.f statement = database.p("INSERT INTO wallet (seed, mnemonic) VALUES (?, ?)");
            statement.J(1, cipherProvider.decryptBytes(blob));
            statement.m(2, cipherProvider.encryptText(string));
            statement.B0();
        }
    }
}
