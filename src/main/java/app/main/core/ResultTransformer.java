package app.main.core;

import app.analytics.AnalyticsTracker;

import o0.b.b_2;
import o0.b.d;
import o0.b.e;

import r0.s.c.j;

/**
 * Passes each flowable to observeOnMainFlowable; stateless, so one instance is shared.
 */
public final class ResultTransformer implements e {

    public static final ResultTransformer INSTANCE = new ResultTransformer();

    @Override
    public final d a(b_2 it) {
        j.e(it, "it");
        return AnalyticsTracker.AppExtensionsKt.observeOnMainFlowable(it);
    }

}
