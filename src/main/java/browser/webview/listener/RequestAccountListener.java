/*
 * Receives account requests; the value is empty, only the id and URL matter.
 */
package browser.webview.listener;

import browser.common.message.Message;

public interface RequestAccountListener {
    void onMessage(Message<String> message);
}
