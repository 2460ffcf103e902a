package app.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidkeystore.AndroidKeyStoreProvider;

import app.sign.message.SignMessageFragment;
import app.sign.personal.SignPersonalMessageFragment;
import browser.common.message.Message;
import browser.webview.JsInterface;

import com.dordeza.android.R;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
