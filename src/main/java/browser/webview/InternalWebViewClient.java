/*
 * Wraps another WebViewClient and passes every callback on to it. Its one addition is that, when a
 * page finishes loading, it runs ChainState's provider script in that page. The script is built at
 * that moment from the current chainId, walletAddress and chainUrl.
 */
package browser.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** The web view's own page handling: it gives each page the provider script, the rest by default. */
public class InternalWebViewClient extends WebViewClient {
    public final ChainState chainState;
    public final WebViewClient defaultClient;

    public InternalWebViewClient(ChainState chainState, WebViewClient defaultClient) {
        this.chainState = chainState;
        this.defaultClient = defaultClient;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        defaultClient.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Runs before the wrapped client's handler. The script returns early if window.lumi is
        // already set, so changes to ChainState reach the page only after a new page load.
        view.evaluateJavascript(chainState.providerScript(), null);
        defaultClient.onPageFinished(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return defaultClient.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return defaultClient.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return defaultClient.shouldOverrideUrlLoading(view, request);
    }
}
