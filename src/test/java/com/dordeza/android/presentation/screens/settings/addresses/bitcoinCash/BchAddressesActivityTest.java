package com.dordeza.android.presentation.screens.settings.addresses.bitcoinCash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidkeystore.AndroidKeyStoreProvider;

import app.addresses.bch.fragment.AddressesFragment;
import app.bitflag.DerivedKey;
import app.bitflag.FlaggedInt;
import app.bitflag.KeyChain;
import app.bitflag.KeyChainTree;
import app.bitflag.MnemonicWordlist;
import app.cashaddr.CashAddress;
import app.crypto.hash.Base58;
import app.di.AppComponent;
import app.ton.api.TonWalletApi;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.settings.addresses.AddressesActivity;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

import network.MainNet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The addresses screen opens the Bitcoin Cash address lists (receive and change), which show the wallet's
 *  first 100 keys of each chain as CashAddr addresses. */
@RunWith(RobolectricTestRunner.class)
public class BchAddressesActivityTest {
    private static final byte[] SEED = MnemonicWordlist.toSeed(Arrays.asList(
            "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ")), "");

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    private static void assertShowsChain(List<String> shown, KeyChain chain) {
        assertEquals(100, shown.size());
        assertTrue(shown.get(0).startsWith("bitcoincash:q"));
        for (int i : new int[]{0, 99}) {
            byte[] legacy = Base58.decodeChecked(chain.getAddress(i).toString());
            assertArrayEquals(Arrays.copyOfRange(legacy, 1, 21), CashAddress.toHash160(shown.get(i)));
        }
    }

    @Test
    public void receiveAndChangeListsShowTheWalletsAddresses() {
        DerivedKey account = new KeyChainTree(new FlaggedInt(145, true).bits, MainNet.INSTANCE, SEED, 1).derivedAt(0);
        KeyChain receive = account.chainAt(0);
        KeyChain change = account.chainAt(1);
        AppComponent component = App.getAppComponent();
        // the key chain of the test phrase's first BCH account: receive chain 0, change chain 1
        component.keyChain = () -> (TonWalletApi) Proxy.newProxyInstance(TonWalletApi.class.getClassLoader(), new Class<?>[]{TonWalletApi.class},
                (proxy, method, args) -> method.getName().equals("getDefaultWallet") ? receive : method.getName().equals("getSettings") ? change : null);
        component.generalGateway.get().setAuthorized(true);

        AddressesActivity addresses = Robolectric.buildActivity(AddressesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressesActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        addresses.findViewById(R.id.text_bch_addresses).performClick();
        Intent bch = shadowOf(addresses).getNextStartedActivityForResult().intent;
        BchAddressesActivity activity = Robolectric.buildActivity(BchAddressesActivity.class, bch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        AddressesFragment receiving = (AddressesFragment) activity.pagerAdapter.getFragment(0);
        assertShowsChain(receiving.presenter.addresses, receive);
        assertEquals(100, receiving.adapter.getItemCount());
        assertShowsChain(((AddressesFragment) activity.pagerAdapter.getFragment(1)).presenter.addresses, change);
    }
}
