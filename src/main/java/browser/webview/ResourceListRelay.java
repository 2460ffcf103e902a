/*
 * Relays messages carrying a TypedData array, not a string, to the web view's current
 * sign-typed-message listener; the message object is passed on as is, and a null listener drops
 * it.
 */
package browser.webview;

import browser.common.message.Message;
import browser.common.message.TypedData;
import browser.webview.listener.SignTypedMessageListener;
import com.drabevan.browser.BrowserWebView;

public final class ResourceListRelay implements SignTypedMessageListener {
    public final BrowserWebView webView;

    public ResourceListRelay(BrowserWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onMessage(Message<TypedData[]> message) {
        SignTypedMessageListener signTypedMessageListener = webView.signTypedMessageListener;
        if (signTypedMessageListener != null) {
            signTypedMessageListener.onMessage(message);
        }
    }
}
