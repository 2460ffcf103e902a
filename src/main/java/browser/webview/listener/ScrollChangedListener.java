/*
 * Single-method callback for scroll changes, given four int coordinates.
 */
package browser.webview.listener;

public interface ScrollChangedListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
