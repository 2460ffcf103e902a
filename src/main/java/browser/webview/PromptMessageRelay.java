/*
 * Relays string messages to the sign-personal-message listener stored on the web view, fetching it
 * on every call and skipping delivery when that field is null.
 */
package browser.webview;

import browser.common.message.Message;
import browser.webview.listener.SignPersonalMessageListener;
import com.drabevan.browser.BrowserWebView;

public final class PromptMessageRelay implements SignPersonalMessageListener {
    public final BrowserWebView webView;

    public PromptMessageRelay(BrowserWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onMessage(Message<String> message) {
        SignPersonalMessageListener signPersonalMessageListener = webView.signPersonalMessageListener;
        if (signPersonalMessageListener != null) {
            signPersonalMessageListener.onMessage(message);
        }
    }
}
