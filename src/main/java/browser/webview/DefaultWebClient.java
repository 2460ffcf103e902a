package browser.webview;

import android.webkit.WebViewClient;

/** The web view's own client when the screen sets none: the platform's default handling. */
public class DefaultWebClient extends WebViewClient {
}
