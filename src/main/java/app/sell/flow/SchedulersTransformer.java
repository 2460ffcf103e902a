/*
 * Stateless transformer shared through INSTANCE that passes each hash Single through
 * observeOnMainSingle; the presenter composes it into the token sell chain before the view
 * callbacks.
 */
package app.sell.flow;

import app.analytics.AppExtensionsKt;

public final class SchedulersTransformer<Upstream, Downstream> implements io.reactivex.SingleTransformer<String, String> {
    public static final SchedulersTransformer INSTANCE = new SchedulersTransformer<>();

    @Override
    public final io.reactivex.SingleSource<String> apply(io.reactivex.Single<String> single) {
        r0.s.c.j.e(single, "it");
        return AppExtensionsKt.observeOnMainSingle(single);
    }
}
