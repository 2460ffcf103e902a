package app.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidkeystore.AndroidKeyStoreProvider;

import app.di.AppComponent;
import app.ethereum.wallet.repository.WalletApi;
import app.sign.message.SignMessageFragment;
import app.sign.personal.SignPersonalMessageFragment;
import browser.common.message.Message;
import browser.webview.JsInterface;

import com.dordeza.android.App;
import com.dordeza.android.R;

import io.reactivex.Flowable;

import java.lang.reflect.Proxy;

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
        AppComponent component = App.getAppComponent();
        // the wallet creators, the ETH node and the key chain, which the app's component does not make yet
        component.networkExecutor = () -> null;
        component.createEthWalletUseCase = () -> null;
        component.createBtcWalletUseCase = () -> null;
        component.ethereumGateway = () -> (WalletApi) Proxy.newProxyInstance(WalletApi.class.getClassLoader(), new Class<?>[]{WalletApi.class},
                (proxy, method, args) -> Flowable.never());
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
