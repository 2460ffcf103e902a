/*
 * Forwards each string message to whatever sign-transaction listener the web view holds at that
 * moment; with no listener set, the message is dropped.
 */
package browser.webview;

import browser.common.message.Message;
import browser.webview.listener.SignTransactionListener;
import com.drabevan.browser.BrowserWebView;

public final class AlertMessageRelay implements SignTransactionListener {
    public final BrowserWebView webView;

    public AlertMessageRelay(BrowserWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onMessage(Message<String> message) {
        // The field is read once into a local so the null check and the call use the same value.
        SignTransactionListener signTransactionListener = webView.signTransactionListener;
        if (signTransactionListener != null) {
            signTransactionListener.onMessage(message);
        }
    }
}
