package app.market.blocks.presenter;

import app.analytics.AnalyticsTracker;

import w0.b.a;

/**
 * Stateless and shared as INSTANCE. It only hands the ViewState stream to observeOnMainObservable.
 */
public final class BlocksTransformer<Upstream, Downstream> implements o0.b.k<MarketBlocksPresenter.ViewState, MarketBlocksPresenter.ViewState> {
    public static final BlocksTransformer INSTANCE = new BlocksTransformer<>();

    @Override
    public final a<MarketBlocksPresenter.ViewState> a(o0.b.g<MarketBlocksPresenter.ViewState> it) {
        return AnalyticsTracker.AppExtensionsKt.observeOnMainObservable(it);
    }
}
