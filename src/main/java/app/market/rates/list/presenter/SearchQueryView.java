/*
 * View contract with a single call through which the search presenter delivers query text.
 */
package app.market.rates.list.presenter;

import app.base.mvp.BaseView;

public interface SearchQueryView extends BaseView {
    void showSearchQuery(String str);
}
