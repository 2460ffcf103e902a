/*
 * Creates a profile and a credential from a fixed phrase through the app component, then loads the
 * TON wallet with WalletLoader. It reads the first emission of WalletsObserver's wallet stream
 * from the same store instance. The check compares the listed wallet's address with the value the
 * key chain returns from getMnemonic.
 */
package app.ton.briverix.repository;

import static org.junit.Assert.assertEquals;

import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.ton.api.TonWalletApi;
import app.ton.transfer.WalletLoader;
import app.ton.transfer.WalletsObserver;
import app.wallet.model2.WalletCredential;
import app.wallet.model3.TonWallet;

import com.dordeza.android.App;

import java.util.Arrays;

import androidkeystore.AndroidKeyStoreProvider;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The TON store as the component builds it: a created wallet reaches the wallet stream (its balance comes with the wallet's sync, WalletSyncManagerTest). */
@RunWith(RobolectricTestRunner.class)
public class TonWalletRepositoryTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        // before the App builds its HTTP client, which reads the server setting
        LocalServer.start();
    }

    @Test
    public void createdWalletIsListed() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        // andThen saves the credential only after the profile has been added, and blockingAwait
        // waits for both.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        TonWalletApi keys = component.keyChain.get();
        EverStore store = component.tonGateway.get();

        // fetchWallet(false) writes to the same store instance the observer reads next, and
        // blockingGet makes it finish first.
        new WalletLoader(keys, store).fetchWallet(false).blockingGet();
        WalletsObserver wallets = new WalletsObserver(store);
        TonWallet listed = wallets.observeWallets().blockingFirst().value;
        assertEquals(keys.getMnemonic(), listed.address);
    }
}
