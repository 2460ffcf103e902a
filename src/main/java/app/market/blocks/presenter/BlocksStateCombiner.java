package app.market.blocks.presenter;

import io.reactivex.functions.BiFunction;

import java.util.List;

/**
 * Stateless combiner shared as INSTANCE. The first argument must be the block list and the second
 * a LoadingState.
 */
public final class BlocksStateCombiner<T1, T2, R> implements BiFunction {
    public static final BlocksStateCombiner INSTANCE = new BlocksStateCombiner<>();

    @Override
    public Object apply(Object obj, Object obj2) {
        List blocks = (List) obj;
        MarketBlocksPresenter.ViewState.LoadingState hasError = (MarketBlocksPresenter.ViewState.LoadingState) obj2;
        return new MarketBlocksPresenter.ViewState(blocks, hasError);
    }
}
