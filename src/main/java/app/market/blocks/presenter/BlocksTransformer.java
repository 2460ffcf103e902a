/*
 * Shared FlowableTransformer that the presenter applies with compose after its debounce; it hands
 * the ViewState stream to AppExtensionsKt.observeOnMainFlowable and returns that helper's result.
 */
package app.market.blocks.presenter;

import app.analytics.AppExtensionsKt;

import org.reactivestreams.Publisher;

public final class BlocksTransformer<Upstream, Downstream> implements io.reactivex.FlowableTransformer<MarketBlocksPresenter.ViewState, MarketBlocksPresenter.ViewState> {
    public static final BlocksTransformer INSTANCE = new BlocksTransformer<>();

    @Override
    public final Publisher<MarketBlocksPresenter.ViewState> apply(io.reactivex.Flowable<MarketBlocksPresenter.ViewState> it) {
        return AppExtensionsKt.observeOnMainFlowable(it);
    }
}
