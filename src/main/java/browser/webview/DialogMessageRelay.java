/*
 * Passes each string message to the web view's current sign-message listener if one is set;
 * otherwise the call returns quietly without error.
 */
package browser.webview;

import browser.common.message.Message;
import browser.webview.listener.SignMessageListener;
import com.drabevan.browser.BrowserWebView;

public final class DialogMessageRelay implements SignMessageListener {
    public final BrowserWebView webView;

    public DialogMessageRelay(BrowserWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onMessage(Message<String> message) {
        SignMessageListener signMessageListener = webView.signMessageListener;
        if (signMessageListener != null) {
            signMessageListener.onMessage(message);
        }
    }
}
