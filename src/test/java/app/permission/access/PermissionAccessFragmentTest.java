/*
 * Saves a profile and a credential built from a fixed 12-word phrase, then creates an Ethereum
 * wallet from it. It opens the browser fragment on a local page and calls the page's JavaScript
 * bridge the way page script would, asking for accounts with request number 5. It then waits for
 * the permission fragment and compares the parcelable in its "message" argument with the new
 * wallet's address and that number. The wallet must exist before the request, because the sheet is
 * expected to carry its address.
 */
package app.permission.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import androidkeystore.AndroidKeyStoreProvider;

import app.bitflag.MnemonicWordlist;
import app.browser.BrowserFragment;
import app.di.AppComponent;
import app.wallet.model3.EthWallet;
import app.wallet.model2.WalletCredential;

import browser.webview.JsInterface;

import com.dordeza.android.App;
import com.dordeza.android.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A page's account request in the browser opens the access sheet for the wallet's Ethereum address. */
@RunWith(RobolectricTestRunner.class)
public class PermissionAccessFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        // Starts the local server, which serves the local address the browser page loads below.
        LocalServer.start();
    }

    /**
     * Each of at most 200 rounds moves the main looper's clock 100 ms and sleeps 100 ms. The
     * closing assertion fails the test if the condition never held within about 20 seconds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void accountRequestOpensTheAccessSheet() throws Exception {
        String phrase = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
        AppComponent component = App.getAppComponent();
        // andThen runs the credential save only after the profile is added. blockingAwait holds
        // the test until both finish. The seed is derived from the phrase with an empty
        // passphrase.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                        MnemonicWordlist.toSeed(Arrays.asList(phrase.split(" ")), ""), phrase, "user"))).blockingAwait();
        // Creates the wallet at index 0 and blocks for the result. Its address is what the sheet
        // must show.
        EthWallet eth = component.createEthWalletUseCase.get().createWallet(0, "Ethereum", 18, 0, false).blockingGet();

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // Opens the browser fragment on a local address, with false as its second argument.
        BrowserFragment browser = BrowserFragment.Companion.newInstance("http://127.0.0.1/dapp", false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, browser, "BrowserFragment").commitNow();
        WebView page = browser.requireView().findViewById(R.id.fragmentBrowserWebView);
        ((JsInterface) shadowOf(page).getJavascriptInterface("lumiListener")).requestAccounts(5);
        // The request is handled asynchronously, so the test waits until the fragment manager
        // holds the sheet under its tag.
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("PermissionFragment") != null);
        b.j.b.a.a<?> message = ((PermissionAccessFragment) activity.getSupportFragmentManager().findFragmentByTag("PermissionFragment"))
                .requireArguments().getParcelable("message");
        // The sheet must carry the address of the wallet created above, and the number passed with
        // the request.
        assertEquals(eth.address, message.y);
        assertEquals(5, message.z);
    }
}
