/*
 * Receives transaction-signing requests, with the page's unparsed transaction JSON as the value.
 */
package browser.webview.listener;

import browser.common.message.Message;

public interface SignTransactionListener {
    void onMessage(Message<String> message);
}
