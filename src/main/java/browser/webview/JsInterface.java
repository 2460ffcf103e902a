/*
 * Passes each request from a web page to the listener for that request kind. WebView calls the
 * @JavascriptInterface methods on a background thread, not the UI thread. So each method only
 * packs its arguments and posts the listener call to the main looper. WebView.getUrl is called
 * inside the posted task, on the UI thread where WebView methods belong. Only typed-data requests
 * are parsed, from JSON by Gson, before posting.
 */
package browser.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import browser.common.message.Message;
import browser.common.message.TypedData;
import browser.webview.listener.RequestAccountListener;
import browser.webview.listener.SignMessageListener;
import browser.webview.listener.SignPersonalMessageListener;
import browser.webview.listener.SignTransactionListener;
import browser.webview.listener.SignTypedMessageListener;

import com.drabevan.browser.BrowserWebView;
import com.google.gson.Gson;

/**
 * The "lumiListener" object that pages call (see ChainState's provider script). Each call becomes
 * a Message (value, the page's request id, the page's address) handed to its relay on the main
 * thread.
 */
public class JsInterface {
    /**
     * getUrl is read when each posted task runs, so the address is the page shown at dispatch
     * time.
     */
    public final BrowserWebView webView;
    public final RequestAccountListener requestAccountListener;
    public final SignTransactionListener signTransactionListener;
    public final SignMessageListener signMessageListener;
    public final SignPersonalMessageListener signPersonalMessageListener;
    public final SignTypedMessageListener signTypedMessageListener;
    /**
     * Every listener call goes through this handler, so listeners always run on the main thread.
     */
    public final Handler mainThread = new Handler(Looper.getMainLooper());

    public JsInterface(BrowserWebView webView, RequestAccountListener requestAccountListener,
                       SignTransactionListener signTransactionListener, SignMessageListener signMessageListener,
                       SignPersonalMessageListener signPersonalMessageListener,
                       SignTypedMessageListener signTypedMessageListener) {
        this.webView = webView;
        this.requestAccountListener = requestAccountListener;
        this.signTransactionListener = signTransactionListener;
        this.signMessageListener = signMessageListener;
        this.signPersonalMessageListener = signPersonalMessageListener;
        this.signTypedMessageListener = signTypedMessageListener;
    }

    @JavascriptInterface
    public void requestAccounts(long callbackId) {
        // An account request has no payload, so the value is an empty string. The callbackId is
        // carried so the reply can be matched to the page's pending request.
        mainThread.post(() -> requestAccountListener.onMessage(new Message<>("", callbackId, webView.getUrl())));
    }

    @JavascriptInterface
    public void signTransaction(long callbackId, String transactionJson) {
        // The transaction JSON is passed on as a raw string, without parsing.
        mainThread.post(() -> signTransactionListener.onMessage(new Message<>(transactionJson, callbackId, webView.getUrl())));
    }

    @JavascriptInterface
    public void signMessage(long callbackId, String dataHex) {
        mainThread.post(() -> signMessageListener.onMessage(new Message<>(dataHex, callbackId, webView.getUrl())));
    }

    @JavascriptInterface
    public void signPersonalMessage(long callbackId, String dataHex) {
        mainThread.post(() -> signPersonalMessageListener.onMessage(new Message<>(dataHex, callbackId, webView.getUrl())));
    }

    @JavascriptInterface
    public void signTypedMessage(long callbackId, String typedDataJson) {
        // Parsing runs on the bridge thread, before posting. If the JSON is malformed, Gson throws
        // here and no message reaches the listener. A null string gives a null array.
        TypedData[] data = new Gson().fromJson(typedDataJson, TypedData[].class);
        mainThread.post(() -> signTypedMessageListener.onMessage(new Message<>(data, callbackId, webView.getUrl())));
    }
}
