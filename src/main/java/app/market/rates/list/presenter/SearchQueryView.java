package app.market.rates.list.presenter;

import com.arellomobile.mvp.MvpView;

/**
 * Receives the query text the search presenter emits after debouncing.
 */
public interface SearchQueryView extends MvpView {
    void showSearchQuery(String str);
}
