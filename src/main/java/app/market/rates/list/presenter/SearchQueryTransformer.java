/*
 * Stateless transformer, shared through INSTANCE, that passes the query stream through
 * AppExtensionsKt.observeOnMainObservable before SearchQueryConsumer receives it.
 */
package app.market.rates.list.presenter;

import app.analytics.AppExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import r0.s.c.j;

public final class SearchQueryTransformer<Upstream, Downstream> implements ObservableTransformer<String, String> {
    public static final SearchQueryTransformer INSTANCE = new SearchQueryTransformer<>();

    @Override
    public final ObservableSource<String> apply(Observable<String> it) {
        j.e(it, "it");
        return AppExtensionsKt.observeOnMainObservable(it);
    }
}
