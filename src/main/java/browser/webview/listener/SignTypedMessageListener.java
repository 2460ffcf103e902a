/*
 * Receives typed-data signing requests, already parsed from JSON into TypedData entries.
 */
package browser.webview.listener;

import browser.common.message.Message;
import browser.common.message.TypedData;

public interface SignTypedMessageListener {
    void onMessage(Message<TypedData[]> message);
}
