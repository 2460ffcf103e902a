/*
 * Tests the DApp browser as a user reaches it. Before each test, a phrase-derived credential is
 * saved, MainActivity is opened, the account tab is selected, and the DApp browser item is
 * clicked. The setup then waits for the WebView to load the local server's "dapp" page and takes
 * the "lumiListener" bridge and the first ETH wallet's address. Each test calls the bridge
 * directly as page script would, opens the signing sheet through the fragment manager, confirms or
 * closes it, and reads the page's answer from the last evaluated JavaScript and the server's
 * received Ethereum transactions.
 */
package app.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidkeystore.AndroidKeyStoreProvider;

import app.bitflag.MnemonicWordlist;
import app.dapp.sign.SignTransactionFragment;
import app.di.AppComponent;
import app.sign.message.SignMessageFragment;
import app.sign.personal.SignPersonalMessageFragment;
import app.typedmessage.TypedMessageFragment;
import app.wallet.model2.WalletCredential;
import browser.common.message.TypedData;
import browser.webview.JsInterface;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.crypto.RawTransaction;
import org.web3j.crypto.Sign;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.utils.Numeric;

/** The DApp browser, opened by the account tab's item on the main screen, loads the local server's DApp page; the page's
 *  requests (made on the bridge that the browser registers, as the page's script would) open their signing sheets,
 *  confirm answers the page with the wallet's signature, close with an error. */
@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {
    private static final String PHRASE = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about";
    /**
     * The call data is a 4-byte selector followed by 123 as one 32-byte word. The value
     * 0xde0b6b3a7640000 is 10^18 wei (one ether), the gas price 0x4a817c800 is 20,000,000,000 wei,
     * and the gas 0x5208 is 21,000.
     */
    private static final String TRANSACTION = "{\"to\":\"0x06012c8cf97bead5deae237070f9587f8e7a266d\",\"value\":\"0xde0b6b3a7640000\","
            + "\"gasPrice\":\"0x4a817c800\",\"gas\":\"0x5208\",\"data\":\"0x454a2ab3" + String.format("%064x", 123) + "\"}";
    private ActivityController<MainActivity> controller;
    private WebView page;
    private JsInterface bridge;
    private String address;

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    /**
     * Unlike the other tests' helpers, this one fails the test on timeout. Each of up to 200
     * rounds advances the main looper's clock by 100 ms and also sleeps 100 ms of real time, so
     * work on other threads can finish.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Signs in with the phrase, opens the main screen's account tab and its DApp browser item, and waits for the page. */
    @Before
    public void openDappBrowser() throws Exception {
        AppComponent component = App.getAppComponent();
        // The profile and credential are written and awaited before MainActivity is built, so the
        // app opens signed in with this phrase's wallet.
        component.profileGateway.get().addProfile("default@wallet.example", "111111").andThen(
                component.credentialGateway.get().saveCredential(new WalletCredential("default@wallet.example",
                        MnemonicWordlist.toSeed(Arrays.asList(PHRASE.split(" ")), ""), PHRASE, "user"))).blockingAwait();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_tabs_main)).setSelectedItemId(R.id.navigation_account);
        // The tab switch commits its fragment later, so the test waits for the tag before reaching
        // into its view.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("AccountFragment") != null);
        main.getSupportFragmentManager().findFragmentByTag("AccountFragment").requireView().findViewById(R.id.text_dapp_browser).performClick();
        await(() -> main.getSupportFragmentManager().findFragmentByTag("BrowserFragment") != null);
        page = main.getSupportFragmentManager().findFragmentByTag("BrowserFragment").requireView().findViewById(R.id.fragmentBrowserWebView);
        String dapp = LocalServer.start().url() + "dapp";
        // The test waits until the WebView's last loaded URL is exactly the server's "dapp" page,
        // which means the browser fragment has finished its initial load.
        await(() -> dapp.equals(shadowOf(page).getLastLoadedUrl()));
        // The bridge is fetched from the WebView shadow under the name the browser registered, so
        // the tests call the same object that page script would.
        bridge = (JsInterface) shadowOf(page).getJavascriptInterface("lumiListener");
        // The wallet address is kept to check signers and transaction senders against the first
        // ETH wallet.
        address = component.ethWalletsLoader.get().fetchWallets().blockingFirst().get(0).address;
    }

    @After
    public void close() {
        // Each test's activity is torn down so the next test's setup builds a fresh MainActivity.
        controller.pause().stop().destroy();
    }

    private <T extends Fragment> T sheet(String tag) {
        // The looper is drained first so the sheet's pending fragment transaction has committed.
        // The unchecked cast returns null if no fragment has the tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (T) controller.get().getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The address whose key signed the text, read from the page's answer to the request. */
    private String signer(long id, String text) throws Exception {
        String prefix = "lumi.sendResponse(" + id + ", \"";
        // The answer is the evaluated call lumi.sendResponse(id, "…"), so the test waits for the
        // call with this id before parsing it.
        await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith(prefix));
        String answer = shadowOf(page).getLastEvaluatedJavascript();
        // The signature hex lies between the prefix and the closing two characters, the quote and
        // the parenthesis. The resulting 65 bytes are r, then s, then v at index 64.
        byte[] signature = Numeric.hexStringToByteArray(answer.substring(prefix.length(), answer.length() - 2));
        // The signed bytes are rebuilt with the personal-message prefix and the text's length.
        // text.length() counts characters, which equals the UTF-8 byte count only for ASCII texts
        // such as "Hello" and "Hi".
        byte[] prefixed = ("\u0019Ethereum Signed Message:\n" + text.length() + text).getBytes(StandardCharsets.UTF_8);
        // The public key is recovered from the signature over those bytes and turned into a
        // lowercase hex address with "0x" added.
        return "0x" + Keys.getAddress(Sign.signedMessageToKey(prefixed, new Sign.SignatureData(signature[64],
                Arrays.copyOfRange(signature, 0, 32), Arrays.copyOfRange(signature, 32, 64))));
    }

    /** The transaction request shows its recipient, amount and decoded action; confirm sends it, signed by the wallet's key,
     *  to the node and answers the page with its hash. */
    @Test
    public void transactionRequestIsSentSignedByTheWallet() throws Exception {
        // Counting the node's transactions first means the later checks look only at what this
        // request adds.
        int sent = LocalServer.start().ethTransactions.size();
        bridge.signTransaction(11, TRANSACTION);
        SignTransactionFragment transaction = sheet("TransactionMessageFragment");
        await(() -> "Purchase kitty 123".contentEquals(((TextView) transaction.requireView().findViewById(R.id.fragmentSignTransactionMessageData)).getText()));
        assertEquals("0x06012c8cf97bead5deae237070f9587f8e7a266d", ((TextView) transaction.requireView().findViewById(R.id.fragmentSignTransactionMessageAddress)).getText().toString());
        // The shown total is the value plus the fee: 1 ether + 21,000 × 20,000,000,000 wei = 1 +
        // 0.00042 = 1.00042 ETH.
        assertEquals("1.00042 ETH", ((TextView) transaction.requireView().findViewById(R.id.fragmentSignTransactionMessageETHValue)).getText().toString());
        transaction.requireView().findViewById(R.id.fragmentSignTransactionMessageConfirm).performClick();
        await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("lumi.sendResponse(11"));
        assertEquals(sent + 1, LocalServer.start().ethTransactions.size());
        String raw = LocalServer.start().ethTransactions.remove(sent);
        // The sender recovered from the signed raw transaction must be the wallet's address.
        // getFrom returns it in lowercase.
        assertEquals(address.toLowerCase(), ((SignedRawTransaction) TransactionDecoder.decode(raw)).getFrom());
        assertEquals(new BigInteger("1000000000000000000"), TransactionDecoder.decode(raw).getValue());
        // The page is answered with the Keccak-256 hash of the raw transaction, the same hash
        // Hash.sha3 computes here.
        assertEquals("lumi.sendResponse(11, \"" + Hash.sha3(raw) + "\")", shadowOf(page).getLastEvaluatedJavascript());
    }

    /** A request that names neither gas price nor limit is sent at the node's gas price, with the default limit. */
    @Test
    public void requestWithoutGasTakesTheNodesPriceAndTheDefaultLimit() throws Exception {
        int sent = LocalServer.start().ethTransactions.size();
        // The value 0x6f05b59d3b20000 is 0.5 ether, and the request has no gasPrice or gas field.
        bridge.signTransaction(16, "{\"to\":\"0x" + "2".repeat(40) + "\",\"value\":\"0x6f05b59d3b20000\"}");
        SignTransactionFragment transaction = sheet("TransactionMessageFragment");
        // The displayed 0.506 ETH is the 0.5 ether plus a 0.006 ether fee, which comes from the
        // 300,000 default limit at the node's gas price.
        await(() -> "0.506 ETH".contentEquals(((TextView) transaction.requireView().findViewById(R.id.fragmentSignTransactionMessageETHValue)).getText()));
        transaction.requireView().findViewById(R.id.fragmentSignTransactionMessageConfirm).performClick();
        await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("lumi.sendResponse(16"));
        RawTransaction raw = TransactionDecoder.decode(LocalServer.start().ethTransactions.remove(sent));
        assertEquals(LocalServer.start().ethGasPrice, raw.getGasPrice());
        assertEquals(BigInteger.valueOf(300_000), raw.getGasLimit());
    }

    /** A request of ten ether, whose wei amount is past a long's range, is shown and signed whole. */
    @Test
    public void requestPastALongsRangeIsShownAndSentWhole() throws Exception {
        int sent = LocalServer.start().ethTransactions.size();
        // The value 0x8ac7230489e80000 is 10^19 wei, which is above Long.MAX_VALUE (about 9.22 ×
        // 10^18).
        bridge.signTransaction(17, "{\"to\":\"0x" + "2".repeat(40) + "\",\"value\":\"0x8ac7230489e80000\",\"gasPrice\":\"0x4a817c800\",\"gas\":\"0x5208\"}");
        SignTransactionFragment transaction = sheet("TransactionMessageFragment");
        // With the same gas as TRANSACTION, the fee is again 0.00042 ether, so the display must
        // read 10.00042 ETH with no truncation.
        await(() -> "10.00042 ETH".contentEquals(((TextView) transaction.requireView().findViewById(R.id.fragmentSignTransactionMessageETHValue)).getText()));
        transaction.requireView().findViewById(R.id.fragmentSignTransactionMessageConfirm).performClick();
        await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).startsWith("lumi.sendResponse(17"));
        // The signed value is checked as a BigInteger so any overflow through a long would show up
        // as a different number.
        assertEquals(new BigInteger("10000000000000000000"), TransactionDecoder.decode(LocalServer.start().ethTransactions.remove(sent)).getValue());
    }

    /** An address typed with the plain http scheme is loaded as typed. */
    @Test
    public void typedHttpAddressIsLoadedAsTyped() throws Exception {
        String typed = LocalServer.start().url() + "dapp?page=2";
        EditText address = controller.get().getSupportFragmentManager().findFragmentByTag("BrowserFragment").requireView().findViewById(R.id.fragmentBrowserAddress);
        address.setText(typed);
        // The editor action is fired directly, as the keyboard's Done key would fire it.
        address.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Equality with the typed string confirms the http URL was neither rewritten nor given
        // another scheme.
        await(() -> typed.equals(shadowOf(page).getLastLoadedUrl()));
    }

    /** Closing any of the three sheets answers the page's request with an error, and nothing is sent. */
    @Test
    public void rejectedRequestsAreAnsweredWithAnError() throws Exception {
        int sent = LocalServer.start().ethTransactions.size();
        bridge.signTransaction(12, TRANSACTION);
        this.<SignTransactionFragment>sheet("TransactionMessageFragment").requireView().findViewById(R.id.fragmentSignTransactionMessageClose).performClick();
        // The exact error call is matched, including the id and the "cancelled" text, so the
        // answer goes to the request that was rejected.
        await(() -> "lumi.sendError(12, \"cancelled\")".equals(shadowOf(page).getLastEvaluatedJavascript()));
        // An unchanged count shows that closing the transaction sheet sent nothing to the node.
        assertEquals(sent, LocalServer.start().ethTransactions.size());

        // The message sheets are closed in turn with their own ids, so each error must name its
        // own request.
        bridge.signMessage(14, "0x48656c6c6f");
        this.<SignMessageFragment>sheet("MessageFragment").requireView().findViewById(R.id.fragmentSignMessageClose).performClick();
        await(() -> "lumi.sendError(14, \"cancelled\")".equals(shadowOf(page).getLastEvaluatedJavascript()));

        bridge.signPersonalMessage(15, "0x4869");
        this.<SignPersonalMessageFragment>sheet("PersonalMessageFragment").requireView().findViewById(R.id.fragmentSignPersonalMessageClose).performClick();
        await(() -> "lumi.sendError(15, \"cancelled\")".equals(shadowOf(page).getLastEvaluatedJavascript()));
    }

    /** The page's eth_sign and personal_sign requests show their text and are answered with signatures by the wallet's key. */
    @Test
    public void messageRequestsAreAnsweredWithTheWalletsSignature() throws Exception {
        // "0x48656c6c6f" is the hex of "Hello", which the sheet must show decoded.
        bridge.signMessage(7, "0x48656c6c6f");
        SignMessageFragment message = sheet("MessageFragment");
        await(() -> "Hello".contentEquals(((TextView) message.requireView().findViewById(R.id.fragmentSignMessageText)).getText()));
        message.requireView().findViewById(R.id.fragmentSignMessageConfirm).performClick();
        // Both eth_sign and personal_sign answers are checked with the same prefixed-message
        // recovery, so both must sign with that prefix.
        assertEquals(address.toLowerCase(), signer(7, "Hello"));

        // "0x4869" is the hex of "Hi".
        bridge.signPersonalMessage(8, "0x4869");
        SignPersonalMessageFragment personal = sheet("PersonalMessageFragment");
        await(() -> "Hi".contentEquals(((TextView) personal.requireView().findViewById(R.id.fragmentSignPersonalMessageText)).getText()));
        personal.requireView().findViewById(R.id.fragmentSignPersonalMessageConfirm).performClick();
        assertEquals(address.toLowerCase(), signer(8, "Hi"));
    }

    /** The page's typed-data request opens the typed-message screen over the browser, with the request. */
    @Test
    public void typedDataRequestOpensItsScreen() throws Exception {
        bridge.signTypedMessage(13, "[{\"type\":\"string\",\"name\":\"Message\",\"value\":\"Hi\"}]");
        TypedMessageFragment typed = sheet("TypedMessageFragment");
        // The request is read back from the sheet's "message" argument. The checks compare its
        // members with the 13 and the "Hi" given to signTypedMessage.
        b.j.b.a.a<TypedData[]> request = typed.requireArguments().getParcelable("message");
        assertEquals(13, request.z);
        assertEquals("Hi", request.y[0].value);
        // isShown confirms the typed-message view is actually visible over the browser, not just
        // created.
        assertTrue(typed.requireView().isShown());
    }
}
