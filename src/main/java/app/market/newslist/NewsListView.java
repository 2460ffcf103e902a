package app.market.newslist;

import app.base.mvp.BaseView;
import app.market.model.NewsListItem;

import androidx.paging.PagingData;

import kotlin.Unit;

/**
 * The contract MarketNewsListPresenter drives. showLoadingError receives the action that restarts
 * loading.
 */
public interface NewsListView extends BaseView {
    void openLink(String str);

    void showNewsList(PagingData<NewsListItem> news);

    void showLoadingError(kotlin.jvm.functions.Function0<Unit> retryAction);

    void showLoading();
}
