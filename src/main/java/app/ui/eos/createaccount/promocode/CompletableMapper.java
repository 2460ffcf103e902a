/*
 * Adapts a Completable for RxJava compose by passing it to observeOnMainFlowable and returning
 * what that gives back. INSTANCE is one stateless object that any caller can share.
 */
package app.ui.eos.createaccount.promocode;

import app.analytics.AnalyticsTracker;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;

public final class CompletableMapper implements CompletableTransformer {

    public static final CompletableMapper INSTANCE = new CompletableMapper();

    @Override
    public final CompletableSource apply(Completable it) {
        return app.analytics.AppExtensionsKt.observeOnMainFlowable(it);
    }
}
