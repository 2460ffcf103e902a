/*
 * Logs each JavaScript evaluation result under the browser tag after casting it to String.
 */
package com.drabevan.browser;

import android.util.Log;
import android.webkit.ValueCallback;

public final class LogValueCallback<T> implements ValueCallback<T> {

    public static final LogValueCallback INSTANCE = new LogValueCallback();

    @Override public void onReceiveValue(T o) {
        Log.d("BROWSER WEB VIEW", (String) o);
    }

}
