/*
 * Renders each combined ViewState from the presenter's stream. It copies the loading state onto
 * the presenter and turns a non-empty block list into RatesLoadState rows for showBlocks. It then
 * chooses the indicator calls from whether the list is empty, paired with the loading state. A
 * network error on an empty list offers RetryAction, which leads back to loadBlocks.
 */
package app.market.blocks.presenter;

import app.analytics.AppExtensionsKt;
import app.market.model.RatesLoadState;
import app.market.model2.HomeSection;

import java.util.ArrayList;

public final class BlocksLoadedConsumer<T> implements io.reactivex.functions.Consumer {
    public final MarketBlocksPresenter presenter;

    public BlocksLoadedConsumer(MarketBlocksPresenter marketBlocksPresenter) {
        this.presenter = marketBlocksPresenter;
    }

    @Override
    public void accept(Object obj) {
        MarketBlocksPresenter.ViewState it = (MarketBlocksPresenter.ViewState) obj;
        MarketBlocksPresenter.ViewState.LoadingState errorState = MarketBlocksPresenter.ViewState.LoadingState.ERROR;
        this.presenter.loadingState = it.loadingState;
        if (!it.blocks.isEmpty()) {
            ((MarketBlocksView) this.presenter.C).hideLoading();
            MarketBlocksPresenter marketBlocksPresenter = this.presenter;
            Iterable blocks = it.blocks;
            ArrayList items = new ArrayList<>(AppExtensionsKt.sizeOrDefault(blocks, 10));
            // Each market block maps to its list item; any other block is rejected.
            for (HomeSection block : (Iterable<HomeSection>) blocks) {
                // Mapping goes by enum position, not name: ordinal 0 yields Failed, 2 yields Empty
                // and 4 yields Idle, so blocks with ordinals [4, 0] become [Idle, Failed] before
                // showBlocks puts its leading Loading row in front.
                int ordinal = block.ordinal();
                RatesLoadState item;
                if (ordinal != 0) {
                    if (ordinal != 2) {
                        if (ordinal != 4) {
                            throw new IllegalArgumentException();
                        }
                        item = RatesLoadState.Idle.INSTANCE;
                    } else {
                        item = RatesLoadState.Empty.INSTANCE;
                    }
                } else {
                    item = RatesLoadState.Failed.INSTANCE;
                }
                items.add(item);
            }
            marketBlocksPresenter.showBlocks(items);
        }
        // An empty list with LOADING shows the spinner, with ERROR hides it and shows the
        // retryable error, and with IDLE just hides it; a non-empty list with ERROR keeps its rows
        // and adds a toast, while rows with LOADING or IDLE need nothing beyond the showBlocks
        // call above.
        if (it.blocks.isEmpty() && it.loadingState == MarketBlocksPresenter.ViewState.LoadingState.LOADING) {
            ((MarketBlocksView) this.presenter.C).showLoading();
        } else if (it.blocks.isEmpty() && it.loadingState == errorState) {
            ((MarketBlocksView) this.presenter.C).hideLoading();
            ((MarketBlocksView) this.presenter.C).showNetworkError(new RetryAction(this));
        } else if (it.blocks.isEmpty() && it.loadingState == MarketBlocksPresenter.ViewState.LoadingState.IDLE) {
            ((MarketBlocksView) this.presenter.C).hideLoading();
        } else if (!it.blocks.isEmpty() && it.loadingState == errorState) {
            ((MarketBlocksView) this.presenter.C).showErrorToast();
        }
    }
}
