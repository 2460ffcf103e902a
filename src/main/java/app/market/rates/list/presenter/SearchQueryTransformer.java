package app.market.rates.list.presenter;

import app.analytics.AppExtensionsKt;

import o0.b.p;
import o0.b.s;
import o0.b.t;

import r0.s.c.j;

/**
 * Holds no state, so the shared INSTANCE serves every stream. It only applies
 * observeOnMainObservable.
 */
public final class SearchQueryTransformer<Upstream, Downstream> implements t<String, String> {
    public static final SearchQueryTransformer INSTANCE = new SearchQueryTransformer<>();

    @Override
    public final s<String> a(p<String> it) {
        j.e(it, "it");
        return AppExtensionsKt.observeOnMainObservable(it);
    }
}
