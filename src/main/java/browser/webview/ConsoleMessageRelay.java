/*
 * Hands string messages on to the web view's request-account listener, which is looked up at call
 * time, so a listener attached or cleared later is honoured; with none set, nothing happens.
 */
package browser.webview;

import browser.common.message.Message;
import browser.webview.listener.RequestAccountListener;
import com.drabevan.browser.BrowserWebView;

public final class ConsoleMessageRelay implements RequestAccountListener {
    public final BrowserWebView webView;

    public ConsoleMessageRelay(BrowserWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onMessage(Message<String> message) {
        RequestAccountListener requestAccountListener = webView.requestAccountListener;
        if (requestAccountListener != null) {
            requestAccountListener.onMessage(message);
        }
    }
}
