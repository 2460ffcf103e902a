/*
 * Routes a Single<Intent> through AppExtensionsKt.singleSchedulers. It is shared through the
 * stateless INSTANCE and adds no behaviour of its own beyond that call.
 */
package app.simplex.transaction;

import android.content.Intent;

import app.analytics.AnalyticsTracker;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class IntentSingleTransformer<Upstream, Downstream> implements SingleTransformer<Intent, Intent> {
    public static final IntentSingleTransformer INSTANCE = new IntentSingleTransformer();

    public IntentSingleTransformer() {
    }

    @Override
    public final SingleSource<Intent> apply(Single<Intent> single) {
        r0.s.c.j.e(single, "it");
        return app.analytics.AppExtensionsKt.singleSchedulers(single);
    }
}
