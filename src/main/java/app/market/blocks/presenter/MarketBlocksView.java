/*
 * Contract between the presenter and the screen: loading, error and sync-progress indicators, the
 * RatesLoadState list, and calls that open news or rate views; showNetworkError takes a
 * Unit-returning retry callback.
 */
package app.market.blocks.presenter;

import java.util.List;

import com.arellomobile.mvp.MvpView;
import app.market.model.RatesLoadState;
import app.market.model2.MarketRate;

public interface MarketBlocksView extends MvpView {
    void hideError();

    void hideLoading();

    void hideSyncProgress();

    void openNewsUrl(String str);

    void sendSyncEvent();

    void showErrorToast();

    void showLoading();

    void showMarketBlocks(List<? extends RatesLoadState> list);

    void showNetworkError(kotlin.jvm.functions.Function0<kotlin.Unit> retryAction);

    void showNewsListView();

    void showRateDetailsView(MarketRate marketRate);

    void showRatesListView();
}
