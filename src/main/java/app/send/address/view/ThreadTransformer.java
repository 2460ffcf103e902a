/*
 * Passes the address search Single to AppExtensionsKt.observeOnMainSingle for onAddressChanged's
 * compose call.
 */
package app.send.address.view;

import app.analytics.AnalyticsTracker;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class ThreadTransformer<Upstream, Downstream> implements SingleTransformer<String, String> {
    /**
     * Holds no state, so every search shares this one instance.
     */
    public static final ThreadTransformer INSTANCE = new ThreadTransformer<>();

    @Override
    public final SingleSource<String> apply(Single<String> it) {
        return app.analytics.AppExtensionsKt.observeOnMainSingle(it);
    }
}
