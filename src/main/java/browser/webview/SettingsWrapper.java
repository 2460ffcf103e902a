/*
 * Wraps an existing WebSettings and passes almost every getter and setter straight to it, so
 * callers see the wrapped object's state. A small set of options is pinned: DOM storage,
 * JavaScript, wide viewport and multiple windows always read back as true, and mixed-content mode
 * reads back as 0, whatever the delegate holds. Setters for DOM storage, overview loading, mixed
 * content, multiple windows and wide viewport throw UnsupportedOperationException, while the
 * JavaScript setter silently does nothing. All state lives in the delegate; the wrapper keeps only
 * the reference and the error text.
 */
package browser.webview;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

// Options the browser fixes report constant values; changing them throws.
@SuppressLint("NewApi")
public final class SettingsWrapper extends WebSettings {
    /**
     * Every forwarded call reads and writes this one object, and the wrapper caches nothing, so
     * changes made to the delegate directly also show through the delegating getters.
     */
    public final WebSettings delegate;
    /**
     * Shared text for each UnsupportedOperationException thrown by the locked setters, so every
     * refusal reports the same message.
     */
    public final String unsupportedMessage = "Changing this option is not available.";

    /**
     * Stores the given settings without a null check; a null argument only fails later, with a
     * NullPointerException on the first forwarded call.
     */
    public SettingsWrapper(WebSettings webSettings) {
        this.delegate = webSettings;
    }

    /**
     * Plain pass-through; like the other forwarding members it adds no checks, so validation and
     * defaults are whatever the delegate does.
     */
    @Override
    public boolean enableSmoothTransition() {
        return this.delegate.enableSmoothTransition();
    }

    @Override
    public boolean getAllowContentAccess() {
        return this.delegate.getAllowContentAccess();
    }

    @Override
    public boolean getAllowFileAccess() {
        return this.delegate.getAllowFileAccess();
    }

    @Override
    public boolean getAllowFileAccessFromFileURLs() {
        return this.delegate.getAllowFileAccessFromFileURLs();
    }

    @Override
    public boolean getAllowUniversalAccessFromFileURLs() {
        return this.delegate.getAllowUniversalAccessFromFileURLs();
    }

    @Override
    public boolean getBlockNetworkImage() {
        return this.delegate.getBlockNetworkImage();
    }

    @Override
    public boolean getBlockNetworkLoads() {
        return this.delegate.getBlockNetworkLoads();
    }

    @Override
    public boolean getBuiltInZoomControls() {
        return this.delegate.getBuiltInZoomControls();
    }

    /**
     * Returns the delegate's cache mode unchanged; no mapping between mode constants happens here.
     */
    @Override
    public int getCacheMode() {
        return this.delegate.getCacheMode();
    }

    /**
     * String getters copy the delegate's result into a local before returning it; this does not
     * alter the value, and a null from the delegate is returned as is.
     */
    @Override
    public String getCursiveFontFamily() {
        String cursiveFontFamily = this.delegate.getCursiveFontFamily();
        return cursiveFontFamily;
    }

    @Override
    public boolean getDatabaseEnabled() {
        return this.delegate.getDatabaseEnabled();
    }

    @Override
    public String getDatabasePath() {
        String databasePath = this.delegate.getDatabasePath();
        return databasePath;
    }

    @Override
    public int getDefaultFixedFontSize() {
        return this.delegate.getDefaultFixedFontSize();
    }

    @Override
    public int getDefaultFontSize() {
        return this.delegate.getDefaultFontSize();
    }

    @Override
    public String getDefaultTextEncodingName() {
        String defaultTextEncodingName = this.delegate.getDefaultTextEncodingName();
        return defaultTextEncodingName;
    }

    /**
     * Enum getters, like this one and the layout-algorithm and plugin-state getters, return the
     * delegate's constant without mapping it or substituting a default.
     */
    @Override
    public ZoomDensity getDefaultZoom() {
        ZoomDensity defaultZoom = this.delegate.getDefaultZoom();
        return defaultZoom;
    }

    @Override
    public int getDisabledActionModeMenuItems() {
        return this.delegate.getDisabledActionModeMenuItems();
    }

    @Override
    public boolean getDisplayZoomControls() {
        return this.delegate.getDisplayZoomControls();
    }

    /**
     * Pinned: reports true without consulting the delegate, so even if the wrapped settings have
     * DOM storage off, callers reading through the wrapper are told it is on.
     */
    @Override
    public boolean getDomStorageEnabled() {
        return true;
    }

    @Override
    public String getFantasyFontFamily() {
        String fantasyFontFamily = this.delegate.getFantasyFontFamily();
        return fantasyFontFamily;
    }

    @Override
    public String getFixedFontFamily() {
        String fixedFontFamily = this.delegate.getFixedFontFamily();
        return fixedFontFamily;
    }

    @Override
    public boolean getJavaScriptCanOpenWindowsAutomatically() {
        return this.delegate.getJavaScriptCanOpenWindowsAutomatically();
    }

    /**
     * Pinned to true in the same way and paired with a setter that ignores its argument, so code
     * that turns JavaScript off through this wrapper sees no change and no error.
     */
    @Override
    public boolean getJavaScriptEnabled() {
        return true;
    }

    @Override
    public LayoutAlgorithm getLayoutAlgorithm() {
        LayoutAlgorithm layoutAlgorithm = this.delegate.getLayoutAlgorithm();
        return layoutAlgorithm;
    }

    @Override
    public boolean getLightTouchEnabled() {
        return this.delegate.getLightTouchEnabled();
    }

    /**
     * Unlike the other locked options, this getter still reads the delegate, so it reports the
     * value the delegate already had; the throwing setter keeps that value fixed for callers of
     * the wrapper.
     */
    @Override
    public boolean getLoadWithOverviewMode() {
        return this.delegate.getLoadWithOverviewMode();
    }

    @Override
    public boolean getLoadsImagesAutomatically() {
        return this.delegate.getLoadsImagesAutomatically();
    }

    @Override
    public boolean getMediaPlaybackRequiresUserGesture() {
        return this.delegate.getMediaPlaybackRequiresUserGesture();
    }

    @Override
    public int getMinimumFontSize() {
        return this.delegate.getMinimumFontSize();
    }

    @Override
    public int getMinimumLogicalFontSize() {
        return this.delegate.getMinimumLogicalFontSize();
    }

    /**
     * Always returns 0, ignoring the delegate; the matching setter throws, so through this wrapper
     * the mode can only ever be observed as 0.
     */
    @Override
    public int getMixedContentMode() {
        return 0;
    }

    @Override
    public boolean getOffscreenPreRaster() {
        return this.delegate.getOffscreenPreRaster();
    }

    @Override
    public PluginState getPluginState() {
        PluginState pluginState = this.delegate.getPluginState();
        return pluginState;
    }

    @Override
    public boolean getSafeBrowsingEnabled() {
        return this.delegate.getSafeBrowsingEnabled();
    }

    @Override
    public String getSansSerifFontFamily() {
        String sansSerifFontFamily = this.delegate.getSansSerifFontFamily();
        return sansSerifFontFamily;
    }

    @Override
    public boolean getSaveFormData() {
        return this.delegate.getSaveFormData();
    }

    @Override
    public boolean getSavePassword() {
        return this.delegate.getSavePassword();
    }

    @Override
    public String getSerifFontFamily() {
        String serifFontFamily = this.delegate.getSerifFontFamily();
        return serifFontFamily;
    }

    @Override
    public String getStandardFontFamily() {
        String standardFontFamily = this.delegate.getStandardFontFamily();
        return standardFontFamily;
    }

    @Override
    public int getTextZoom() {
        return this.delegate.getTextZoom();
    }

    @Override
    public String getUserAgentString() {
        String userAgentString = this.delegate.getUserAgentString();
        return userAgentString;
    }

    /**
     * Reports true without asking the delegate; together with the throwing setter below, the
     * wide-viewport option appears fixed on.
     */
    @Override
    public boolean getUseWideViewPort() {
        return true;
    }

    /**
     * Setters from here on forward their argument unchanged unless noted; the wrapper keeps no
     * copy, so the next matching getter returns whatever the delegate stored.
     */
    @Override
    public void setAllowContentAccess(boolean allow) {
        this.delegate.setAllowContentAccess(allow);
    }

    @Override
    public void setAllowFileAccess(boolean allow) {
        this.delegate.setAllowFileAccess(allow);
    }

    @Override
    public void setAllowFileAccessFromFileURLs(boolean allow) {
        this.delegate.setAllowFileAccessFromFileURLs(allow);
    }

    @Override
    public void setAllowUniversalAccessFromFileURLs(boolean allow) {
        this.delegate.setAllowUniversalAccessFromFileURLs(allow);
    }

    /**
     * The app-cache setters have no matching getters in this class; their values can only be
     * observed through the delegate.
     */
    @Override
    public void setAppCacheEnabled(boolean enabled) {
        this.delegate.setAppCacheEnabled(enabled);
    }

    @Override
    public void setAppCacheMaxSize(long appCacheMaxSize) {
        this.delegate.setAppCacheMaxSize(appCacheMaxSize);
    }

    @Override
    public void setAppCachePath(String appCachePath) {
        this.delegate.setAppCachePath(appCachePath);
    }

    @Override
    public void setBlockNetworkImage(boolean block) {
        this.delegate.setBlockNetworkImage(block);
    }

    @Override
    public void setBlockNetworkLoads(boolean block) {
        this.delegate.setBlockNetworkLoads(block);
    }

    @Override
    public void setBuiltInZoomControls(boolean enabled) {
        this.delegate.setBuiltInZoomControls(enabled);
    }

    /**
     * The mode int is passed through without range checking; any rejection of an unknown value is
     * left to the delegate.
     */
    @Override
    public void setCacheMode(int mode) {
        this.delegate.setCacheMode(mode);
    }

    @Override
    public void setCursiveFontFamily(String font) {
        this.delegate.setCursiveFontFamily(font);
    }

    @Override
    public void setDatabaseEnabled(boolean enabled) {
        this.delegate.setDatabaseEnabled(enabled);
    }

    @Override
    public void setDatabasePath(String databasePath) {
        this.delegate.setDatabasePath(databasePath);
    }

    /**
     * Font sizes are forwarded as given, with no clamping here; a value of zero or below reaches
     * the delegate unchanged.
     */
    @Override
    public void setDefaultFixedFontSize(int size) {
        this.delegate.setDefaultFixedFontSize(size);
    }

    @Override
    public void setDefaultFontSize(int size) {
        this.delegate.setDefaultFontSize(size);
    }

    @Override
    public void setDefaultTextEncodingName(String encoding) {
        this.delegate.setDefaultTextEncodingName(encoding);
    }

    @Override
    public void setDefaultZoom(ZoomDensity zoom) {
        this.delegate.setDefaultZoom(zoom);
    }

    @Override
    public void setDisabledActionModeMenuItems(int menuItems) {
        this.delegate.setDisabledActionModeMenuItems(menuItems);
    }

    @Override
    public void setDisplayZoomControls(boolean enabled) {
        this.delegate.setDisplayZoomControls(enabled);
    }

    /**
     * Locked setter: throws for both true and false, even when the requested value matches the
     * pinned getter, so callers must not call it just to reassert the default.
     */
    @Override
    public void setDomStorageEnabled(boolean enabled) {
        throw new UnsupportedOperationException(this.unsupportedMessage);
    }

    @Override
    public void setEnableSmoothTransition(boolean enable) {
        this.delegate.setEnableSmoothTransition(enable);
    }

    @Override
    public void setFantasyFontFamily(String font) {
        this.delegate.setFantasyFontFamily(font);
    }

    @Override
    public void setFixedFontFamily(String font) {
        this.delegate.setFixedFontFamily(font);
    }

    @Override
    public void setGeolocationDatabasePath(String databasePath) {
        this.delegate.setGeolocationDatabasePath(databasePath);
    }

    @Override
    public void setGeolocationEnabled(boolean enabled) {
        this.delegate.setGeolocationEnabled(enabled);
    }

    @Override
    public void setJavaScriptCanOpenWindowsAutomatically(boolean allow) {
        this.delegate.setJavaScriptCanOpenWindowsAutomatically(allow);
    }

    /**
     * Empty body: the request is dropped without forwarding or throwing, so the delegate's
     * JavaScript setting is never changed through this wrapper.
     */
    @Override
    public void setJavaScriptEnabled(boolean enabled) {
    }

    @Override
    public void setLayoutAlgorithm(LayoutAlgorithm layoutAlgorithm) {
        this.delegate.setLayoutAlgorithm(layoutAlgorithm);
    }

    @Override
    public void setLightTouchEnabled(boolean enabled) {
        this.delegate.setLightTouchEnabled(enabled);
    }

    /**
     * Throws for any argument, so through the wrapper the delegate's overview-loading value stays
     * at whatever it was when the wrapper was created.
     */
    @Override
    public void setLoadWithOverviewMode(boolean overview) {
        throw new UnsupportedOperationException(this.unsupportedMessage);
    }

    @Override
    public void setLoadsImagesAutomatically(boolean load) {
        this.delegate.setLoadsImagesAutomatically(load);
    }

    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean require) {
        this.delegate.setMediaPlaybackRequiresUserGesture(require);
    }

    @Override
    public void setMinimumFontSize(int size) {
        this.delegate.setMinimumFontSize(size);
    }

    @Override
    public void setMinimumLogicalFontSize(int size) {
        this.delegate.setMinimumLogicalFontSize(size);
    }

    /**
     * Throws for every mode, including 0, the value the getter reports.
     */
    @Override
    public void setMixedContentMode(int mode) {
        throw new UnsupportedOperationException(this.unsupportedMessage);
    }

    @Override
    public void setNeedInitialFocus(boolean flag) {
        this.delegate.setNeedInitialFocus(flag);
    }

    @Override
    public void setOffscreenPreRaster(boolean enabled) {
        this.delegate.setOffscreenPreRaster(enabled);
    }

    @Override
    public void setPluginState(PluginState state) {
        this.delegate.setPluginState(state);
    }

    @Override
    public void setRenderPriority(RenderPriority priority) {
        this.delegate.setRenderPriority(priority);
    }

    @Override
    public void setSafeBrowsingEnabled(boolean enabled) {
        this.delegate.setSafeBrowsingEnabled(enabled);
    }

    @Override
    public void setSansSerifFontFamily(String font) {
        this.delegate.setSansSerifFontFamily(font);
    }

    @Override
    public void setSaveFormData(boolean save) {
        this.delegate.setSaveFormData(save);
    }

    @Override
    public void setSavePassword(boolean save) {
        this.delegate.setSavePassword(save);
    }

    @Override
    public void setSerifFontFamily(String font) {
        this.delegate.setSerifFontFamily(font);
    }

    @Override
    public void setStandardFontFamily(String font) {
        this.delegate.setStandardFontFamily(font);
    }

    /**
     * Throws for any argument, while supportMultipleWindows below always answers true; the
     * delegate's own multiple-window setting is neither read nor changed here.
     */
    @Override
    public void setSupportMultipleWindows(boolean support) {
        throw new UnsupportedOperationException(this.unsupportedMessage);
    }

    @Override
    public void setSupportZoom(boolean support) {
        this.delegate.setSupportZoom(support);
    }

    @Override
    public void setTextZoom(int textZoom) {
        this.delegate.setTextZoom(textZoom);
    }

    /**
     * Throws for any argument; getUseWideViewPort answers true regardless.
     */
    @Override
    public void setUseWideViewPort(boolean use) {
        throw new UnsupportedOperationException(this.unsupportedMessage);
    }

    @Override
    public void setUserAgentString(String userAgent) {
        this.delegate.setUserAgentString(userAgent);
    }

    /**
     * Pinned answer that ignores the delegate, matching the locked setter above.
     */
    @Override
    public boolean supportMultipleWindows() {
        return true;
    }

    /**
     * Zoom support is not locked: this getter and setSupportZoom both go to the delegate, so it
     * returns what setSupportZoom last stored there.
     */
    @Override
    public boolean supportZoom() {
        return this.delegate.supportZoom();
    }

    // Hidden members of the platform's WebSettings (SDK 35), handed on as the others are.
    @Override public boolean getAcceptThirdPartyCookies() { return delegate.getAcceptThirdPartyCookies(); }
    /**
     * These members follow the same pass-through pattern: each getter returns the delegate's value
     * and each setter hands its argument on unchanged, with none pinned or locked.
     */
    @Override public void setAcceptThirdPartyCookies(boolean b) { delegate.setAcceptThirdPartyCookies(b); }
    @Override public boolean getNavDump() { return delegate.getNavDump(); }
    @Override public void setNavDump(boolean b) { delegate.setNavDump(b); }
    @Override public boolean getPluginsEnabled() { return delegate.getPluginsEnabled(); }
    @Override public void setPluginsEnabled(boolean b) { delegate.setPluginsEnabled(b); }
    @Override public boolean getUseWebViewBackgroundForOverscrollBackground() { return delegate.getUseWebViewBackgroundForOverscrollBackground(); }
    @Override public void setUseWebViewBackgroundForOverscrollBackground(boolean b) { delegate.setUseWebViewBackgroundForOverscrollBackground(b); }
    /**
     * Forwards the int unchanged; the wrapper does no conversion between it and the string given
     * to setUserAgentString.
     */
    @Override public int getUserAgent() { return delegate.getUserAgent(); }
    @Override public void setUserAgent(int ua) { delegate.setUserAgent(ua); }
    @Override public boolean getVideoOverlayForEmbeddedEncryptedVideoEnabled() { return delegate.getVideoOverlayForEmbeddedEncryptedVideoEnabled(); }
    @Override public void setVideoOverlayForEmbeddedEncryptedVideoEnabled(boolean b) { delegate.setVideoOverlayForEmbeddedEncryptedVideoEnabled(b); }
}
