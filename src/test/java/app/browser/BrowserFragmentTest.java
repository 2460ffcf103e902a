package app.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidkeystore.AndroidKeyStoreProvider;

import app.dapp.sign.AnimationEndListener;
import app.dapp.sign.SignTransactionFragment;
import app.dapp.sign.SignTransactionFragmentTest;
import app.di.AppComponent;

import app.sign.message.SignMessageFragment;
import app.sign.message.SignMessageFragmentTest;
import app.sign.message.SignMessageAnimationListener;
import app.sign.personal.SignAnimationListener;
import app.sign.personal.SignPersonalMessageFragment;
import browser.common.message.Message;
import browser.webview.JsInterface;

import com.dordeza.android.App;
import com.dordeza.android.R;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;
import org.web3j.utils.Numeric;

/** The page calls the bridge that the browser registers, and each request opens its signing sheet over the browser. */
@RunWith(RobolectricTestRunner.class)
public class BrowserFragmentTest {

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void pageRequestsOpenTheirSigningSheets() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        BrowserFragment browser = BrowserFragment.Companion.newInstance("http://127.0.0.1/dapp", false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, browser, "BrowserFragment").commitNow();

        WebView page = browser.requireView().findViewById(R.id.fragmentBrowserWebView);
        JsInterface bridge = (JsInterface) shadowOf(page).getJavascriptInterface("lumiListener");
        bridge.signMessage(7, "0x48656c6c6f");
        bridge.signPersonalMessage(8, "0x4869");
        shadowOf(Looper.getMainLooper()).idle();

        FragmentManager manager = activity.getSupportFragmentManager();
        SignMessageFragment message = (SignMessageFragment) manager.findFragmentByTag("MessageFragment");
        assertEquals(7, ((Message<?>) message.requireArguments().getParcelable("message")).z);
        assertEquals("0x48656c6c6f", ((Message<?>) message.requireArguments().getParcelable("message")).y);
        SignPersonalMessageFragment personal = (SignPersonalMessageFragment) manager.findFragmentByTag("PersonalMessageFragment");
        assertEquals(8, ((Message<?>) personal.requireArguments().getParcelable("message")).z);
    }

    /** Confirm answers the page with the hash of the transaction that the wallet signed; close answers it with an error. */
    @Test
    public void transactionRequestIsAnsweredOnThePage() throws Exception {
        AppComponent app = App.appComponent;
        SignTransactionFragmentTest wallet = new SignTransactionFragmentTest();
        List<Pair<String, b.j.b.a.a<String>>> answers = wallet.walletNodeAndAnswers();
        App.appComponent.walletSyncManagerProvider = app.walletSyncManagerProvider;
        App.appComponent.generalGatewayProvider = app.generalGatewayProvider;
        App.appComponent.createEthWalletUseCase = app.createEthWalletUseCase;
        App.appComponent.createBtcWalletUseCase = app.createBtcWalletUseCase;
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        BrowserFragment browser = BrowserFragment.Companion.newInstance("http://127.0.0.1/dapp", false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, browser, "BrowserFragment").commitNow();
        WebView page = browser.requireView().findViewById(R.id.fragmentBrowserWebView);
        JsInterface bridge = (JsInterface) shadowOf(page).getJavascriptInterface("lumiListener");

        bridge.signTransaction(11, SignTransactionFragmentTest.REQUEST);
        shadowOf(Looper.getMainLooper()).idle();
        SignTransactionFragment sheet = (SignTransactionFragment) activity.getSupportFragmentManager().findFragmentByTag("TransactionMessageFragment");
        sheet.requireView().findViewById(R.id.fragmentSignTransactionMessageConfirm).performClick();
        new AnimationEndListener(sheet).onAnimationEnd(null);
        SignMessageFragmentTest.waitFor(() -> !answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        SignedRawTransaction sent = (SignedRawTransaction) TransactionDecoder.decode(wallet.sentToNode.get(0));
        assertEquals(wallet.address.toLowerCase(), sent.getFrom());
        assertEquals("lumi.sendResponse(11, \"" + Hash.sha3(wallet.sentToNode.get(0)) + "\")", shadowOf(page).getLastEvaluatedJavascript());

        bridge.signTransaction(12, SignTransactionFragmentTest.REQUEST);
        shadowOf(Looper.getMainLooper()).idle();
        sheet = (SignTransactionFragment) activity.getSupportFragmentManager().findFragmentByTag("TransactionMessageFragment");
        sheet.requireView().findViewById(R.id.fragmentSignTransactionMessageClose).performClick();
        SignMessageFragmentTest.waitFor(() -> answers.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("lumi.sendError(12, \"cancelled\")", shadowOf(page).getLastEvaluatedJavascript());
    }

    /** The page's eth_sign and personal_sign requests are answered with signatures by the wallet's key. */
    @Test
    public void messageRequestsAreAnsweredOnThePage() throws Exception {
        AppComponent app = App.appComponent;
        List<Pair<String, b.j.b.a.a<String>>> answers = SignMessageFragmentTest.walletAndAnswers();
        App.appComponent.walletSyncManagerProvider = app.walletSyncManagerProvider;
        App.appComponent.generalGatewayProvider = app.generalGatewayProvider;
        App.appComponent.createEthWalletUseCase = app.createEthWalletUseCase;
        App.appComponent.createBtcWalletUseCase = app.createBtcWalletUseCase;
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        BrowserFragment browser = BrowserFragment.Companion.newInstance("http://127.0.0.1/dapp", false);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, browser, "BrowserFragment").commitNow();
        WebView page = browser.requireView().findViewById(R.id.fragmentBrowserWebView);
        JsInterface bridge = (JsInterface) shadowOf(page).getJavascriptInterface("lumiListener");

        bridge.signMessage(7, "0x48656c6c6f");
        shadowOf(Looper.getMainLooper()).idle();
        SignMessageFragment message = (SignMessageFragment) activity.getSupportFragmentManager().findFragmentByTag("MessageFragment");
        SignMessageFragmentTest.waitFor(() -> "Hello".contentEquals(((TextView) message.requireView().findViewById(R.id.fragmentSignMessageText)).getText()));
        message.requireView().findViewById(R.id.fragmentSignMessageConfirm).performClick();
        new SignMessageAnimationListener(message).onAnimationEnd(null);
        SignMessageFragmentTest.waitFor(() -> !answers.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SignMessageFragmentTest.address, signer(shadowOf(page).getLastEvaluatedJavascript(), 7, "Hello"));

        bridge.signPersonalMessage(8, "0x4869");
        shadowOf(Looper.getMainLooper()).idle();
        SignPersonalMessageFragment personal = (SignPersonalMessageFragment) activity.getSupportFragmentManager().findFragmentByTag("PersonalMessageFragment");
        SignMessageFragmentTest.waitFor(() -> "Hi".contentEquals(((TextView) personal.requireView().findViewById(R.id.fragmentSignPersonalMessageText)).getText()));
        personal.requireView().findViewById(R.id.fragmentSignPersonalMessageConfirm).performClick();
        new SignAnimationListener(personal).onAnimationEnd(null);
        SignMessageFragmentTest.waitFor(() -> answers.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SignMessageFragmentTest.address, signer(shadowOf(page).getLastEvaluatedJavascript(), 8, "Hi"));
    }

    /** The address whose key signed the text, read from the page's answer to the request. */
    private static String signer(String answer, long id, String text) throws Exception {
        String prefix = "lumi.sendResponse(" + id + ", \"";
        assertEquals(prefix, answer.substring(0, prefix.length()));
        byte[] signature = Numeric.hexStringToByteArray(answer.substring(prefix.length(), answer.length() - 2));
        byte[] prefixed = ("\u0019Ethereum Signed Message:\n" + text.length() + text).getBytes(StandardCharsets.UTF_8);
        return Keys.getAddress(Sign.signedMessageToKey(prefixed, new Sign.SignatureData(signature[64],
                Arrays.copyOfRange(signature, 0, 32), Arrays.copyOfRange(signature, 32, 64))));
    }
}
