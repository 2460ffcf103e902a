/*
 * Shared BiFunction used by the presenter's combineLatest; it pairs the newest block list with the
 * newest loading state into a new MarketBlocksPresenter.ViewState for BlocksLoadedConsumer.
 */
package app.market.blocks.presenter;

import java.util.List;

public final class BlocksStateCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction {
    public static final BlocksStateCombiner INSTANCE = new BlocksStateCombiner<>();

    @Override
    public Object apply(Object obj, Object obj2) {
        List blocks = (List) obj;
        MarketBlocksPresenter.ViewState.LoadingState hasError = (MarketBlocksPresenter.ViewState.LoadingState) obj2;
        return new MarketBlocksPresenter.ViewState(blocks, hasError);
    }
}
