/*
 * Routes a Flowable of FiatCurrency values through AppExtensionsKt.flowableSchedulers.
 * TransactionPresenter.onFirstViewAttach applies it to the selected-currency stream before
 * subscribing, through the shared INSTANCE, because the class keeps no state.
 */
package app.simplex.transaction;

import app.analytics.AnalyticsTracker;
import app.wallet.model2.FiatCurrency;

public final class CurrencyFlowableTransformer<Upstream, Downstream> implements io.reactivex.FlowableTransformer<FiatCurrency, FiatCurrency> {
    public static final CurrencyFlowableTransformer INSTANCE = new CurrencyFlowableTransformer();

    public CurrencyFlowableTransformer() {
    }

    @Override
    public final org.reactivestreams.Publisher<FiatCurrency> apply(io.reactivex.Flowable<FiatCurrency> flowable) {
        r0.s.c.j.e(flowable, "it");
        // The result is whatever flowableSchedulers returns; this class adds nothing of its own to
        // the stream.
        return app.analytics.AppExtensionsKt.flowableSchedulers(flowable);
    }
}
