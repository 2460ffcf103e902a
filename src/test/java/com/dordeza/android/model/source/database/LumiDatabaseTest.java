/*
 * Builds the app's database through the real Dagger component and checks it in four ways. First,
 * rows written through the DAOs read back equal. Second, a database faked as version 38 gains its
 * XDC tables and reaches version 39. Third, a version 18 wallet whose seed was encrypted with the
 * component's own cipher upgrades to a credential, an ETH wallet address and a user id derived
 * from that seed. Fourth, a plain wallet of each version from 1 to 15 upgrades to a credential.
 * Every test opens the same "lumiDb" file; the migration tests write an old layout straight into
 * it with SQLiteDatabase before the component opens it.
 */
package com.dordeza.android.model.source.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidkeystore.AndroidKeyStoreProvider;

import app.bitflag.Bip44;
import app.crypto.CipherProvider;
import app.di.AppComponent;
import app.di.application.ApplicationModule;
import app.wallet.core.di.component.DaggerAppComponent;
import app.wallet.doge.DogeTransaction;
import app.wallet.doge.DogeWallet;
import app.wallet.keys.CoinRate;
import app.wallet.keys.CredentialEntity;
import app.wallet.keys.Mnemonic;
import app.wallet.keys.Profile;
import app.wallet.keys.Seed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

/** The app's database as its component builds it (LumiDatabaseFactory): rows written through the DAOs read back the same. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LumiDatabaseTest {

    @Test
    public void walletTransactionAndRateReadBack() {
        // The provider is installed before the component is built, since credentials hold their
        // seed encrypted.
        AndroidKeyStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        LumiDatabase db = DaggerAppComponent.builder().applicationModule(new ApplicationModule(app)).build().lumiDatabase.get();

        db.settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        // The 0xff byte is negative as a Java byte, so the round trip must keep bytes above 127
        // intact.
        byte[] seed = {1, 2, 3, (byte) 0xff};
        db.backupDao().insert(new CredentialEntity("a@b.c", new Seed(seed), new Mnemonic("word list"), "main", "u1", 0)).blockingAwait();
        // The backup table holds only this row, so index 0 is the credential just written.
        CredentialEntity credential = db.backupDao().getAll().get(0);
        assertArrayEquals(seed, credential.getSeed().getSeed());
        assertEquals("word list", credential.getMnemonic().getMnemonic());

        DogeWallet wallet = new DogeWallet();
        wallet.setCredentialId(credential.getId());
        wallet.setAddressType("legacy");
        wallet.setBalance(new BigInteger("150000000"));
        db.accountDao().insert(wallet).blockingAwait();
        // `blockingFirst` takes the query stream's first emission, which is the current rows.
        DogeWallet stored = db.accountDao().getByAddressType("legacy").blockingFirst().get(0);
        assertEquals(new BigInteger("150000000"), stored.getBalance());
        // The short name is never set on the wallet, so "DOGE" comes from the wallet type itself.
        assertEquals("DOGE", stored.getShortName());

        DogeTransaction tx = new DogeTransaction("hash1", credential.getId(), "legacy", new BigInteger("2500"), 1700000000000L, "DFrom", "DTo", new BigInteger("10"), 3, true, 1);
        db.addressBookDao().insertAll(Collections.singletonList(tx)).blockingAwait();
        DogeTransaction read = db.addressBookDao().getByHashAndType("hash1", "legacy").blockingFirst().get(0);
        assertEquals(new BigInteger("2500"), read.getValue());
        assertEquals("DTo", read.getAddressTo());
        assertEquals(true, read.isSend());

        db.ledgerDao().insert(new CoinRate("DOGE", new BigDecimal("0.0800"), new BigDecimal("-1.5"))).blockingAwait();
        CoinRate rate = db.ledgerDao().observeByShortName("DOGE").blockingFirst().get(0);
        // BigDecimal.equals counts scale, so 0.0800 and 0.08 differ. The check passes only if
        // storage or CoinRate's equality drops the trailing zeros.
        assertEquals(new CoinRate("DOGE", new BigDecimal("0.08"), new BigDecimal("-1.5")), rate);
    }

    @Test
    public void opensAVersion38DatabaseThroughTheMigrationTo39() {
        AndroidKeyStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        LumiDatabase created = DaggerAppComponent.builder().applicationModule(new ApplicationModule(app)).build().lumiDatabase.get();
        // Opening for writing creates the file at the current schema. Closing it then frees the
        // file for the raw connection.
        created.getOpenHelper().getWritableDatabase();
        created.close();
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(app.getDatabasePath("lumiDb").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Dropping both XDC tables and setting the version to 38 makes the file look like a
        // version 38 database without them.
        raw.execSQL("DROP TABLE xdc_transactions");
        raw.execSQL("DROP TABLE xdc_wallets");
        raw.setVersion(38);
        raw.close();

        // A new component opens the file at version 38, so the 38-to-39 migration runs when the
        // query below first opens it.
        LumiDatabase db = DaggerAppComponent.builder().applicationModule(new ApplicationModule(app)).build().lumiDatabase.get();
        Cursor tables = db.query("SELECT name FROM sqlite_master WHERE name IN ('xdc_wallets', 'xdc_transactions')", null);
        assertEquals(2, tables.getCount());
        assertEquals(39, db.getOpenHelper().getReadableDatabase().getVersion());
    }

    /** A version 18 wallet (its seed stored encrypted, as a credential holds it) upgrades to a credential with that seed, and an ETH wallet and user id of its own key. */
    @Test
    public void upgradesAVersion18WalletToItsSeedsAddress() throws Exception {
        AndroidKeyStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = DaggerAppComponent.builder().applicationModule(new ApplicationModule(app)).build();
        CipherProvider cipher = component.cipherProvider.get();
        // The bytes i*7 wrap past 127; for example, i = 20 gives 140, stored as -116. This gives a
        // fixed 64-byte seed.
        byte[] seed = new byte[64];
        for (int i = 0; i < seed.length; i++) seed[i] = (byte) (i * 7);
        // The file name matches the one the component opens, so the component finds this hand-made
        // version 18 database.
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("lumiDb"), null);
        raw.execSQL("CREATE TABLE wallet (_id INTEGER PRIMARY KEY AUTOINCREMENT, seed BLOB NOT NULL, mnemonic TEXT NOT NULL)");
        // Bracketed identifiers quote the column and table names that contain spaces. These two
        // tables start empty, beside the wallet table.
        raw.execSQL("CREATE TABLE tokens (contract_address TEXT, [token decimals] INTEGER, name TEXT, value TEXT, shortname TEXT, [token index on colors array] INTEGER)");
        raw.execSQL("CREATE TABLE [eos account table] ([eos account name] TEXT, [eos account private key] TEXT, [eos account public key] TEXT, [eos account balance] TEXT)");
        ContentValues row = new ContentValues();
        // The seed and mnemonic are encrypted with the cipher of the same component that opens the
        // database, so the upgrade works with the same cipher.
        row.put("seed", cipher.encryptBytes(seed));
        row.put("mnemonic", cipher.encryptText("word list"));
        raw.insert("wallet", null, row);
        raw.setVersion(18);
        raw.close();

        // The database comes from the same component as the cipher, not a new one.
        LumiDatabase db = component.lumiDatabase.get();
        CredentialEntity credential = db.backupDao().getAll().get(0);
        assertArrayEquals(seed, credential.getSeed().getSeed());
        // the public key of the wallet's ETH account, as the app's key chain derives it
        BigInteger publicKey = Sign.publicKeyFromPrivate(Numeric.toBigInt(Bip44.derive("44'/60'/0'/0/0", seed).d()));
        Cursor eth = db.query("SELECT address FROM eth_wallets", null);
        eth.moveToFirst();
        // The expected address is "0x" plus web3j's address of the public key, which is the last
        // 20 bytes of its Keccak-256 hash in hex.
        assertEquals("0x" + Keys.getAddress(publicKey), eth.getString(0));
        // The user id is the unprefixed hex of SHA-256 over the public key padded to 64 bytes.
        assertEquals(Numeric.toHexStringNoPrefix(MessageDigest.getInstance("SHA-256").digest(Numeric.toBytesPadded(publicKey, 64))), credential.getUserId());
    }

    /** A wallet of each version before 16 (its seed and mnemonic stored plain) upgrades to a credential with that seed and mnemonic. */
    @Test
    public void upgradesAWalletOfEachVersionBefore16ToItsSeed() {
        AndroidKeyStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        byte[] seed = new byte[64];
        // A different fixed seed from the version 18 test (i*5+3); it is stored plain in every
        // round.
        for (int i = 0; i < seed.length; i++) seed[i] = (byte) (i * 5 + 3);
        // Versions 1 to 15, each upgraded from scratch in its own round.
        for (int version = 1; version < 16; version++) {
            // Deleting the file first means each round starts from an empty database and not the
            // previous round's upgraded one.
            app.deleteDatabase("lumiDb");
            SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("lumiDb"), null);
            raw.execSQL("CREATE TABLE wallet (_id INTEGER PRIMARY KEY AUTOINCREMENT, seed BLOB NOT NULL, mnemonic TEXT NOT NULL)");
            ContentValues row = new ContentValues();
            row.put("seed", seed);
            row.put("mnemonic", "word list");
            raw.insert("wallet", null, row);
            raw.setVersion(version);
            raw.close();

            // A new component each round opens a new database instance for this round's file.
            LumiDatabase db = DaggerAppComponent.builder().applicationModule(new ApplicationModule(app)).build().lumiDatabase.get();
            CredentialEntity credential = db.backupDao().getAll().get(0);
            assertArrayEquals("version " + version, seed, credential.getSeed().getSeed());
            assertEquals("version " + version, "word list", credential.getMnemonic().getMnemonic());
            // Closing releases the file so the next round can delete it.
            db.close();
        }
    }
}
