/*
 * Completable transformer, shared through INSTANCE, whose apply hands the upstream to
 * AppExtensionsKt.observeOnMainFlowable and returns its result, for reuse in compose.
 */
package app.main.core;

import app.analytics.AnalyticsTracker;
import app.analytics.AppExtensionsKt;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;

import r0.s.c.j;

public final class ResultTransformer implements CompletableTransformer {

    public static final ResultTransformer INSTANCE = new ResultTransformer();

    @Override
    public final CompletableSource apply(Completable it) {
        j.e(it, "it");
        return AppExtensionsKt.observeOnMainFlowable(it);
    }

}
