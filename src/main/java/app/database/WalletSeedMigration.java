package app.database;

import android.database.Cursor;

import app.crypto.CipherProvider;

public final class WalletSeedMigration extends l0.t.r.a {
    public final CipherProvider cipher;

    public WalletSeedMigration(CipherProvider cipher, int startVersion, int endVersion) {
        super(startVersion, endVersion);
        this.cipher = cipher;
    }

    @Override
    public void a(l0.v.a.b_2 database) {
        CipherProvider cipherProvider = this.cipher;
        // Keeps only the newest wallet row, re-inserted with its seed and mnemonic passed through the cipher
        Cursor cursor = database.O("SELECT * FROM wallet ORDER BY _id DESC LIMIT 1");
        // An empty wallet table makes this a no-op: nothing is deleted or inserted.
        if (cursor.moveToFirst()) {
            byte[] blob = cursor.getBlob(cursor.getColumnIndex("seed"));
            String string = cursor.getString(cursor.getColumnIndex("mnemonic"));
            // Seed and mnemonic are read into memory first, because this delete removes the very
            // row the cursor points at.
            database.l("DELETE FROM wallet");
            l0.v.a.f statement = database.p("INSERT INTO wallet (seed, mnemonic) VALUES (?, ?)");
            statement.J(1, cipherProvider.decryptBytes(blob));
            statement.m(2, cipherProvider.encryptText(string));
            statement.B0();
        }
    }
}
