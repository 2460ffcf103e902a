/*
 * Stateless shared transformer that routes a Single of String through
 * AppExtensionsKt.observeOnMainSingle, so callers can apply it with compose.
 */
package app.sell.flow;

import app.analytics.AppExtensionsKt;

public final class SchedulerTransformer<Upstream, Downstream> implements io.reactivex.SingleTransformer<String, String> {
    public static final SchedulerTransformer INSTANCE = new SchedulerTransformer<>();

    @Override // io.reactivex.SingleTransformer
    public final io.reactivex.SingleSource<String> apply(io.reactivex.Single<String> wVar) {
        r0.s.c.j.e(wVar, "it");
        return AppExtensionsKt.observeOnMainSingle(wVar);
    }
}
