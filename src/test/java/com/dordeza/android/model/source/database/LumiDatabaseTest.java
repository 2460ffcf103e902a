package com.dordeza.android.model.source.database;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidkeystore.AndroidKeyStoreProvider;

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
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's database as its component builds it (LumiDatabaseFactory): rows written through the DAOs read back the same. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LumiDatabaseTest {

    @Test
    public void walletTransactionAndRateReadBack() {
        AndroidKeyStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        LumiDatabase db = DaggerAppComponent.builder().applicationModule(new ApplicationModule(app)).build().lumiDatabase.get();

        db.settingsDao().insert(new Profile("a@b.c", "pw")).blockingAwait();
        byte[] seed = {1, 2, 3, (byte) 0xff};
        db.backupDao().insert(new CredentialEntity("a@b.c", new Seed(seed), new Mnemonic("word list"), "main", "u1", 0)).blockingAwait();
        CredentialEntity credential = db.backupDao().getAll().get(0);
        assertArrayEquals(seed, credential.getSeed().getSeed());
        assertEquals("word list", credential.getMnemonic().getMnemonic());

        DogeWallet wallet = new DogeWallet();
        wallet.setCredentialId(credential.getId());
        wallet.setAddressType("legacy");
        wallet.setBalance(new BigInteger("150000000"));
        db.accountDao().insert(wallet).blockingAwait();
        DogeWallet stored = db.accountDao().getByAddressType("legacy").blockingFirst().get(0);
        assertEquals(new BigInteger("150000000"), stored.getBalance());
        assertEquals("DOGE", stored.getShortName());

        DogeTransaction tx = new DogeTransaction("hash1", credential.getId(), "legacy", new BigInteger("2500"), 1700000000000L, "DFrom", "DTo", new BigInteger("10"), 3, true, 1);
        db.addressBookDao().insertAll(Collections.singletonList(tx)).blockingAwait();
        DogeTransaction read = db.addressBookDao().getByHashAndType("hash1", "legacy").blockingFirst().get(0);
        assertEquals(new BigInteger("2500"), read.getValue());
        assertEquals("DTo", read.getAddressTo());
        assertEquals(true, read.isSend());

        db.ledgerDao().insert(new CoinRate("DOGE", new BigDecimal("0.0800"), new BigDecimal("-1.5"))).blockingAwait();
        CoinRate rate = db.ledgerDao().observeByShortName("DOGE").blockingFirst().get(0);
        assertEquals(new CoinRate("DOGE", new BigDecimal("0.08"), new BigDecimal("-1.5")), rate);
    }

    @Test
    public void opensAVersion38DatabaseThroughTheMigrationTo39() {
        AndroidKeyStoreProvider.install();
        Application app = RuntimeEnvironment.getApplication();
        LumiDatabase created = DaggerAppComponent.builder().applicationModule(new ApplicationModule(app)).build().lumiDatabase.get();
        created.getOpenHelper().getWritableDatabase();
        created.close();
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(app.getDatabasePath("lumiDb").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        raw.execSQL("DROP TABLE xdc_transactions");
        raw.execSQL("DROP TABLE xdc_wallets");
        raw.setVersion(38);
        raw.close();

        LumiDatabase db = DaggerAppComponent.builder().applicationModule(new ApplicationModule(app)).build().lumiDatabase.get();
        Cursor tables = db.query("SELECT name FROM sqlite_master WHERE name IN ('xdc_wallets', 'xdc_transactions')", null);
        assertEquals(2, tables.getCount());
        assertEquals(39, db.getOpenHelper().getReadableDatabase().getVersion());
    }
}
