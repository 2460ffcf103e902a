/*
 * Receives sign-message requests, with the page's hex data string as the value.
 */
package browser.webview.listener;

import browser.common.message.Message;

public interface SignMessageListener {
    void onMessage(Message<String> message);
}
