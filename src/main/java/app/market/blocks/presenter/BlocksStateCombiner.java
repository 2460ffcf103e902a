package app.market.blocks.presenter;

import java.util.List;

/**
 * Stateless combiner shared as INSTANCE. The first argument must be the block list and the second
 * a LoadingState.
 */
public final class BlocksStateCombiner<T1, T2, R> implements o0.b.d0.c {
    public static final BlocksStateCombiner INSTANCE = new BlocksStateCombiner<>();

    @Override
    public Object a(Object obj, Object obj2) {
        List blocks = (List) obj;
        MarketBlocksPresenter.ViewState.LoadingState hasError = (MarketBlocksPresenter.ViewState.LoadingState) obj2;
        return new MarketBlocksPresenter.ViewState(blocks, hasError);
    }
}
