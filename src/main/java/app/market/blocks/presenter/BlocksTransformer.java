package app.market.blocks.presenter;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import app.analytics.AnalyticsTracker;
import app.analytics.AppExtensionsKt;

import w0.b.a;

/**
 * Stateless and shared as INSTANCE. It only hands the ViewState stream to observeOnMainObservable.
 */
public final class BlocksTransformer<Upstream, Downstream> implements FlowableTransformer<MarketBlocksPresenter.ViewState, MarketBlocksPresenter.ViewState> {
    public static final BlocksTransformer INSTANCE = new BlocksTransformer<>();

    @Override
    public final a<MarketBlocksPresenter.ViewState> a(Flowable<MarketBlocksPresenter.ViewState> it) {
        return AppExtensionsKt.observeOnMainObservable(it);
    }
}
