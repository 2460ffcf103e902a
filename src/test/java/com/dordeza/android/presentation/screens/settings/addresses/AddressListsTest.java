/*
 * Before each test, a profile and a wallet credential built from one fixed mnemonic are saved
 * through the app component's gateways, and the authorized flag is set. Each test uses openRow to
 * walk from general settings to the addresses screen and on to one coin's list. It then polls that
 * list's fragments with waitFor until their presenters hold addresses. Those addresses are
 * compared with fixed expected strings, with the app's key chain, or with keys the test derives
 * from the same phrase.
 */
package com.dordeza.android.presentation.screens.settings.addresses;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidkeystore.AndroidKeyStoreProvider;

import app.bitflag.DerivedKey;
import app.bitflag.FlaggedInt;
import app.bitflag.KeyChainTree;
import app.bitflag.MnemonicWordlist;
import app.cashaddr.CashAddress;
import app.crypto.hash.Base58;
import app.di.AppComponent;
import app.wallet.model2.WalletCredential;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.settings.addresses.bitcoin.BtcAddressesActivity;
import com.dordeza.android.presentation.screens.settings.addresses.bitcoinCash.BchAddressesActivity;
import com.dordeza.android.presentation.screens.settings.addresses.bitcoinVault.BtcvAddressesActivity;
import com.dordeza.android.presentation.screens.settings.addresses.doge.DogeAddressesActivity;
import com.dordeza.android.presentation.screens.settings.general.GeneralSettingsActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import localserver.LocalServer;

import network.MainNet;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** General settings open the addresses screen, whose Bitcoin, Bitcoin Cash, Bitcoin Vault and Dogecoin rows open their lists: the stored wallet's receive and change addresses. */
@RunWith(RobolectricTestRunner.class)
public class AddressListsTest {
    /**
     * Every expected address in this class comes from this twelve-word phrase.
     */
    private static final String PHRASE = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";

    /**
     * Runs once per class: the keystore provider is installed and the local server started before
     * any test.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /**
     * JUnit runs this before every test, so each test finds the profile and credential already
     * stored.
     */
    @Before
    public void storeWallet() {
        AppComponent component = App.getAppComponent();
        // andThen subscribes to saveCredential only after addProfile completes. blockingAwait
        // holds the test thread until both finish and rethrows any error here, so a failed save
        // stops the test at setup.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(PHRASE.split(" ")), ""), PHRASE, "user"))).blockingAwait();
        // This sits outside the chained call, so it runs only after blockingAwait has returned.
        component.generalGateway.get().setAuthorized(true);
    }

    /** Opens the addresses screen from general settings' row, taps a row and opens the list it starts. */
    private static <T extends android.app.Activity> T openRow(int row, Class<T> list) {
        // Settings is built with no intent, as a launcher would start it.
        GeneralSettingsActivity settings = Robolectric.buildActivity(GeneralSettingsActivity.class).setup().get();
        // the rows take one click a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settings.findViewById(R.id.text_addresses).performClick();
        // The intent the addresses row started for result is rebuilt into a real
        // AddressesActivity, since Robolectric only records started activities.
        AddressesActivity addresses = Robolectric.buildActivity(AddressesActivity.class,
                shadowOf(settings).getNextStartedActivityForResult().intent).setup().get();
        // The same two-second advance lets the addresses screen accept the row click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        addresses.findViewById(row).performClick();
        Intent intent = shadowOf(addresses).getNextStartedActivityForResult().intent;
        // Fails early, naming both classes, if the row opened a different screen than the caller
        // asked for.
        assertEquals(list.getName(), intent.getComponent().getClassName());
        // The screen comes back typed as the caller's class, so each test can reach that screen's
        // own pagerAdapter.
        return Robolectric.buildActivity(list, intent).setup().get();
    }

    /**
     * Polls at most 400 times, 50 ms apart, so about 20 seconds, until the supplier returns a
     * non-empty list. The supplier is called again each round, and whatever it returns last is
     * handed back, even if empty, so a later size check fails instead of hanging.
     */
    private static List<String> waitFor(Supplier<List<String>> addresses) throws InterruptedException {
        for (int i = 0; i < 400 && addresses.get().isEmpty(); i++) {
            // The sleep gives background work time to finish, and the idle then runs what it
            // posted to the main thread.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return addresses.get();
    }

    @Test
    public void bitcoinListShowsTheWalletsAddresses() throws Exception {
        BtcAddressesActivity screen = openRow(R.id.text_btc_addresses, BtcAddressesActivity.class);
        // Lets the pager attach its fragments before the adapter is asked for one.
        shadowOf(Looper.getMainLooper()).idle();
        app.addresses.btc.type.AddressListFragment external = (app.addresses.btc.type.AddressListFragment) screen.pagerAdapter.getCachedFragment(0);
        List<String> shown = waitFor(() -> external.presenter.allAddresses);
        // m/44'/0'/0'/0/0 of the phrase; no wallet stored yet, so indexes 0 to 100
        assertEquals("1LqBGSKuX5yYUonjxT5qGfpUsXKYYWeabA", shown.get(0));
        assertEquals(101, shown.size());
        // The adapter's count matching the presenter's list shows every address reached the view.
        assertEquals(101, external.adapter.getItemCount());
    }

    @Test
    public void bitcoinVaultListShowsReceiveAndChangeAddress() throws Exception {
        BtcvAddressesActivity screen = openRow(R.id.text_btcv_addresses, BtcvAddressesActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        app.addresses.btcv.fragment.AddressesListFragment external = (app.addresses.btcv.fragment.AddressesListFragment) screen.pagerAdapter.getFragment(0);
        // Page 0 is read as the receive list and page 1 as the change list.
        app.addresses.btcv.fragment.AddressesListFragment internal = (app.addresses.btcv.fragment.AddressesListFragment) screen.pagerAdapter.getFragment(1);
        List<String> receive = waitFor(() -> external.presenter.addresses);
        List<String> change = waitFor(() -> internal.presenter.addresses);
        // The receive page must hold exactly one address.
        assertEquals(1, receive.size());
        // The change address is checked against index 0 of the app component's own key chain.
        assertEquals(App.getAppComponent().keyChain.get().getPublicKeyAt(0), change.get(0));
        // Guards against both pages showing the same address.
        assertNotEquals(receive.get(0), change.get(0));
    }

    @Test
    public void bitcoinCashListsShowTheWalletsReceiveAndChangeAddresses() throws Exception {
        BchAddressesActivity screen = openRow(R.id.text_bch_addresses, BchAddressesActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // the phrase's first BCH account, m/44'/145'/0': receive chain 0, change chain 1, each shown as CashAddr
        DerivedKey account = new KeyChainTree(new FlaggedInt(145, true).bits, MainNet.INSTANCE,
                MnemonicWordlist.toSeed(Arrays.asList(PHRASE.split(" ")), ""), 1).derivedAt(0);
        // The page index doubles as the chain number: page 0 is checked against chain 0 and page 1
        // against chain 1.
        for (int chain = 0; chain < 2; chain++) {
            app.addresses.bch.fragment.AddressesFragment page = (app.addresses.bch.fragment.AddressesFragment) screen.pagerAdapter.getFragment(chain);
            List<String> shown = waitFor(() -> page.presenter.addresses);
            // Each page holds 100 addresses, indexes 0 to 99.
            assertEquals(100, shown.size());
            // In CashAddr, the letter q after the prefix marks a pay-to-public-key-hash address.
            assertTrue(shown.get(0).startsWith("bitcoincash:q"));
            // Only the first and last index are compared.
            for (int i : new int[]{0, 99}) {
                // The decoded legacy payload is 21 bytes: one version byte, then the 20-byte key
                // hash. copyOfRange(1, 21) drops the version byte and leaves those 20 bytes to
                // compare with the hash read back from the CashAddr string.
                byte[] legacy = Base58.decodeChecked(account.chainAt(chain).getAddress(i).toString());
                assertArrayEquals(Arrays.copyOfRange(legacy, 1, 21), CashAddress.toHash160(shown.get(i)));
            }
        }
    }

    @Test
    public void dogecoinListShowsTheWalletsAddresses() throws Exception {
        DogeAddressesActivity screen = openRow(R.id.text_doge_addresses, DogeAddressesActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The Dogecoin screen reuses the BTC chain fragment type, and its adapter is read with
        // getFragmentAt.
        app.addresses.btc.chain.AddressesFragment external = (app.addresses.btc.chain.AddressesFragment) screen.pagerAdapter.getFragmentAt(0);
        // Only the first address is checked here, with no size check.
        List<String> shown = waitFor(() -> external.presenter.addresses);
        // m/44'/3'/0'/0/0 of the phrase
        assertEquals("DBus3bamQjgJULBJtYXpEzDWQRwF5iwxgC", shown.get(0));
    }
}
