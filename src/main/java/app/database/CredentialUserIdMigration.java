/*
 * Adds a user_id column to credentials and fills it for the first credentials row: the stored seed
 * is decrypted with the injected cipher, the BIP-44 key at 44'/60'/0'/0/0 is derived, its public
 * key is brought to 64 bytes, and the lowercase hex of that key's SHA-256 becomes user_id.
 */
package app.database;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import android.database.Cursor;

import app.bitflag.Bip44;
import app.crypto.CipherProvider;
import app.crypto.hash.Sha256Hash;

import com.google.android.gms.common.util.Hex;

public final class CredentialUserIdMigration extends Migration {

    public final CipherProvider cipher;

    public CredentialUserIdMigration(CipherProvider cipher, int x, int y) {
        super(x, y);
        this.cipher = cipher;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        r0.s.c.j.e(database, "database");
        CipherProvider cipher = this.cipher;
        // The '' default is what lets a NOT NULL column be added to a table that already holds
        // rows.
        database.execSQL("ALTER TABLE credentials ADD COLUMN user_id TEXT NOT NULL DEFAULT ''");
        Cursor cursor = database.query("SELECT * FROM credentials");
        try {
        if (cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex("id_credential"));
            byte[] encryptedSeed = cursor.getBlob(cursor.getColumnIndex("seed"));

            r0.s.c.j.d(encryptedSeed, "encryptedSeed");
            byte[] recoveredSeed = cipher.decryptBytes(encryptedSeed);
            Bip44 bip44 = Bip44.bip44;
            byte[] recoveredkey = Bip44.derive("44'/60'/0'/0/0", recoveredSeed)
                    .getKey().getPubKey(false);
            // Only 64- and 65-byte keys are accepted; any other length throws
            // IllegalArgumentException and the migration fails.
            if (recoveredkey.length == 64) {
                // a 64-byte key is used as is
            } else if (recoveredkey.length == 65) {
                r0.s.c.j.d(recoveredkey, "pubKey");
                recoveredkey = r0.n.g.g(recoveredkey, 1, recoveredkey.length);
            } else {
                throw new IllegalArgumentException();
            }
            // Example: SHA-256 yields 32 bytes, so user_id ends up as 64 lowercase hex characters.
            database.execSQL("UPDATE credentials SET user_id = '" + Hex.bytesToStringLowercase(Sha256Hash.sha256(recoveredkey)) + "' WHERE id_credential = " + id);
        }
        } finally {
            // The finally block closes the cursor even when decryption or key derivation throws.
            cursor.close();
        }
    }
}
