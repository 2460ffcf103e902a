/*
 * Last step of the search pipeline: casts each emitted value to String and calls showSearchQuery
 * on the view held in the presenter's C field.
 */
package app.market.rates.list.presenter;

import r0.s.c.j;

public final class SearchQueryConsumer<T> implements io.reactivex.functions.Consumer {
    public final MarketRatesSearchPresenter presenter;

    public SearchQueryConsumer(MarketRatesSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object o) {
        String query = (String) o;
        SearchQueryView view = (SearchQueryView) this.presenter.C;
        j.d(query, "query");
        view.showSearchQuery(query);
    }
}
