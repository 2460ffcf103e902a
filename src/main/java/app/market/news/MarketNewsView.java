package app.market.news;

import java.util.List;

import app.base.mvp.BaseView;
import app.market.model.NewsListItem;

import kotlin.Unit;

/**
 * A rate's related news (the news row of the rate details, RateDetailsAdapter.NewsHolder), as
 * RateNewsPresenter drives it: the news list, and a loading error with its retry. Written from its
 * callers; no file held it.
 */
public interface MarketNewsView extends BaseView {
    void showNewsList(List<? extends NewsListItem> items);

    void showLoadingError(kotlin.jvm.functions.Function0<Unit> onReconnectClick);

    void hideLoadingError();
}
