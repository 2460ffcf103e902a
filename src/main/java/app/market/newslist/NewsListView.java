package app.market.newslist;

import com.arellomobile.mvp.MvpView;
import app.market.model.NewsListItem;

import l0.r.c1;

import kotlin.Unit;

/**
 * The contract MarketNewsListPresenter drives. showLoadingError receives the action that restarts
 * loading.
 */
public interface NewsListView extends MvpView {
    void openLink(String str);

    void showNewsList(c1<NewsListItem> news);

    void showLoadingError(kotlin.jvm.functions.Function0<Unit> retryAction);

    void showLoading();
}
