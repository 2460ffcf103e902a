package com.drabevan.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import browser.common.message.Message;
import browser.webview.JsInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A page's request reaches the screen's listener through the bridge, and the answer goes back to the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BrowserWebViewTest {

    @Test
    public void pageRequestReachesListenerAndAnswerReachesPage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        BrowserWebView webView = new BrowserWebView(activity, null);
        activity.setContentView(webView);
        webView.loadDataWithBaseURL("http://127.0.0.1/dapp", "<html><head></head><body>dapp</body></html>",
                "text/html", "utf-8", null);
        List<Message<String>> received = new ArrayList<>();
        webView.setOnSignMessageListener(received::add);

        JsInterface bridge = (JsInterface) shadowOf(webView).getJavascriptInterface("lumiListener");
        bridge.signMessage(7, "0x48656c6c6f");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals("0x48656c6c6f", received.get(0).y);
        assertEquals(7, received.get(0).z);

        webView.evaluateJsFormat(7, "lumi.sendResponse(%1$s, \"%2$s\")", "0xabc");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("lumi.sendResponse(7, \"0xabc\")", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
