/*
 * WebView for a browser that exposes a JavaScript bridge named lumiListener and keeps chain id,
 * chain URL and wallet address in one ChainState. The same ChainState is shared with the internal
 * client and with the intercepting client. Any client passed to setWebViewClient is wrapped
 * together with the internal client. The wrapper gives the external client the first say on every
 * callback and passes the bodies it intercepts through the ChainState script injector.
 * evaluateJsFormat sends results back to page scripts on the UI thread.
 */
package com.drabevan.browser;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import browser.webview.AlertMessageRelay;
import browser.webview.ChainState;
import browser.webview.ConsoleMessageRelay;
import browser.webview.DefaultWebClient;
import browser.webview.DialogMessageRelay;
import browser.webview.InternalWebViewClient;
import browser.webview.JsInterface;
import browser.webview.PromptMessageRelay;
import browser.webview.ResourceListRelay;
import browser.webview.SettingsWrapper;

import browser.webview.listener.RequestAccountListener;
import browser.webview.listener.ScrollChangedListener;
import browser.webview.listener.SignMessageListener;
import browser.webview.listener.SignPersonalMessageListener;
import browser.webview.listener.SignTransactionListener;
import browser.webview.listener.SignTypedMessageListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class BrowserWebView extends WebView {

    /**
     * The five relays each hold a reference to this view and are all handed to the JsInterface at
     * construction.
     */
    public final ConsoleMessageRelay accountBridge;
    public final DialogMessageRelay scrollBridge;
    public final PromptMessageRelay messageBridge;
    public final ResourceListRelay transactionBridge;
    public final AlertMessageRelay personalMessageBridge;

    /**
     * The same instance is passed to both clients, so the chain and wallet setters below are seen
     * by them without re-creating either client.
     */
    public ChainState chainState;
    public InternalWebViewClient internalWebViewClient;

    public ScrollChangedListener scrollChangedListener;

    public RequestAccountListener requestAccountListener;
    public SignTransactionListener signTransactionListener;
    public SignMessageListener signMessageListener;
    public SignPersonalMessageListener signPersonalMessageListener;
    public SignTypedMessageListener signTypedMessageListener;

    /**
     * Passes 0 as the default style attribute, so only the XML attributes and theme defaults
     * apply.
     */
    public BrowserWebView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);

        this.accountBridge = new ConsoleMessageRelay(this);
        this.scrollBridge = new DialogMessageRelay(this);
        this.messageBridge = new PromptMessageRelay(this);
        this.transactionBridge = new ResourceListRelay(this);
        this.personalMessageBridge = new AlertMessageRelay(this);

        // This is a static setting, so it turns off remote debugging for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false);

        this.chainState = new ChainState(context);
        this.internalWebViewClient = new InternalWebViewClient(this.chainState, new DefaultWebClient());

        WebSettings settings = super.getSettings();
        // If enabling JavaScript throws, the error is printed and setup continues with the
        // remaining settings.
        try {
            settings.setJavaScriptEnabled(true);
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        }
        // Cached copies are used even when expired, and the network is used only on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);

        // Page scripts reach this object as the global lumiListener; each of its exposed methods
        // can use the relays passed here.
        this.addJavascriptInterface(new JsInterface(
                this,
                this.accountBridge,
                this.personalMessageBridge,
                this.scrollBridge,
                this.messageBridge,
                this.transactionBridge), "lumiListener");

        // Calls super so the internal client is installed unwrapped; going through the override
        // would wrap it around itself.
        super.setWebViewClient(this.internalWebViewClient);
    }

    /**
     * The format takes the callback id first and the value second. For example, "cb(%d,'%s')" with
     * 7 and "x" yields cb(7,'x'). The value is inserted as is, and the script runs later on the UI
     * thread through post.
     */
    public final void evaluateJsFormat(final long callbackId, final String format, final String value) {
        String script = String.format(format, callbackId, value);
        // The result of the script is passed to the shared logging callback.
        post(() -> evaluateJavascript(script, LogValueCallback.INSTANCE));
    }

    public final String getChainId() {
        return chainState.chainId;
    }

    public final void setChainId(@NotNull String chainId) {
        this.chainState.chainId = chainId;
    }

    public final String getChainUrl() {
        return chainState.chainUrl;
    }

    public final void setChainUrl(@NotNull String chainUrl) {
        this.chainState.chainUrl = chainUrl;
    }

    /**
     * Returns a new wrapper around the real settings on every call; getUnwrappedSettings gives
     * direct access instead.
     */
    @Override
    public WebSettings getSettings() {
        WebSettings settings = super.getSettings();
        //noinspection ConstantConditions
        return new SettingsWrapper(settings);
    }

    public final WebSettings getUnwrappedSettings() {
        WebSettings settings = super.getSettings();
        //noinspection ConstantConditions
        return settings;
    }

    public final String getWalletAddress() {
        return chainState.walletAddress;
    }

    public final void setWalletAddress(@NotNull String address) {
        chainState.walletAddress = address;
    }

    @Override
    public void setWebViewClient(@NotNull WebViewClient client) {
        // Wrapping keeps the internal client and the script injection in place whichever client a
        // caller installs.
        super.setWebViewClient(new InterceptingWebViewClient(this.internalWebViewClient, client, chainState));
    }

    /**
     * @brief on scroll changed event
     *
     * @param l - x scroll
     * @param t - y scroll
     * @param oldl - old x scroll
     * @param oldt - old y scroll
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Scroll events are dropped while no listener is set.
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public final void setOnScrollChangedListener(ScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }

    /**
     * Each setter replaces the earlier listener; passing null clears it.
     */
    public final void setOnRequestAccountListener(RequestAccountListener requestAccountListener) {
        this.requestAccountListener = requestAccountListener;
    }

    public final void setOnSignTransactionListener(SignTransactionListener signTransactionListener) {
        this.signTransactionListener = signTransactionListener;
    }

    public final void setOnSignMessageListener(SignMessageListener signMessageListener) {
        this.signMessageListener = signMessageListener;
    }

    public final void setOnSignPersonalMessageListener(SignPersonalMessageListener signPersonalMessageListener) {
        this.signPersonalMessageListener = signPersonalMessageListener;
    }

    public final void setOnSignTypedMessageListener(SignTypedMessageListener signTypedMessageListener) {
        this.signTypedMessageListener = signTypedMessageListener;
    }

    /**
     * An {@link WebViewClient} that forwards callbacks to the external and the internal client
     * and passes responses intercepted by the external client through the script injector.
     */
    public final class InterceptingWebViewClient extends WebViewClient {

        public final InternalWebViewClient internalClient;
        public final WebViewClient externalClient;
        /**
         * Holds the ChainState whose injectScript rewrites intercepted bodies.
         */
        public final ChainState jsInjectorClient;

        public InterceptingWebViewClient(
                @NotNull InternalWebViewClient internalClient,
                @NotNull WebViewClient externalClient,
                @NotNull ChainState jsInjectorClient
        ) {
            this.internalClient = internalClient;
            this.externalClient = externalClient;
            this.jsInjectorClient = jsInjectorClient;
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            // The external client is notified first and the internal one second, for both page
            // start and page finish.
            this.externalClient.onPageFinished(view, url);
            this.internalClient.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            this.externalClient.onPageStarted(view, url, favicon);
            this.internalClient.onPageStarted(view, url, favicon);
        }

        /**
         * When the external client returns a response, its whole body is read, decoded as UTF-8,
         * rewritten by injectScript and re-encoded. When the external client returns null, the
         * internal client decides instead.
         */
        @Override public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
            WebResourceResponse response = externalClient.shouldInterceptRequest(view, request);
            if (response != null) {
                InputStream stream = response.getData();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    // The body is copied in 8192-byte chunks until read returns -1.
                    byte[] chunk = new byte[8192];
                    int n;
                    while ((n = stream.read(chunk)) != -1) {
                        out.write(chunk, 0, n);
                    }
                    byte[] buffer = out.toByteArray();
                    // An empty body skips injection and falls through to return null, so the
                    // WebView loads the resource itself.
                    if (buffer.length != 0) {
                        String content = new String(buffer, StandardCharsets.UTF_8);

                        String scriptContent = this.jsInjectorClient.injectScript(content);
                        byte[] bytes = null;
                        // If injectScript returns null, bytes stays null and the
                        // ByteArrayInputStream constructor throws NullPointerException. The catch
                        // block then serves the original bytes.
                        if (scriptContent != null) {
                            bytes = scriptContent.getBytes(StandardCharsets.UTF_8);
                        }
                        response.setData(new ByteArrayInputStream(bytes));
                        return response;
                    }
                } catch (Exception e) {
                    Log.d("BROWSER WEB VIEW", "Exception", e);
                    // Serves whatever bytes were read before the failure, without injection.
                    response.setData(new ByteArrayInputStream(out.toByteArray()));
                    return response;
                } finally {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        // An IOException from close is rethrown unchecked, and it replaces any
                        // value the try or catch block was returning.
                        throw new RuntimeException(e);
                    }
                }

                return null;
            } else {
                return internalClient.shouldInterceptRequest(view, request);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The internal client is asked only when the external client returns false, so true
            // from either one stops the load.
            return this.externalClient.shouldOverrideUrlLoading(view, url) ||
                this.internalClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
            // Same short-circuit order for the request-based overload.
            return this.externalClient.shouldOverrideUrlLoading(view, request) ||
                this.internalClient.shouldOverrideUrlLoading(view, request);
        }

    }
}
