/*
 * Carries out a search-button click for ExchangeWalletsFragment by calling into that fragment's
 * presenter and its view.
 */
package app.buy.currencies;

import kotlin.Unit;
import r0.s.c.l;

/**
 * Click action of the search buttons: id 0 toggles the search field, id 1 clears it.
 */
public final class SearchButtonAction extends l implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final Object target;

    public SearchButtonAction(int id, Object target) {
        super(0);
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = id;
        // The clear button only empties the field. The field's watcher then sends the empty query
        // to the presenter.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((ExchangeWalletsFragment) target).requirePresenter().view.clearSearch();
            return Unit.INSTANCE;
        }
        ExchangeWalletsPresenter presenter = ((ExchangeWalletsFragment) target).requirePresenter();
        // Opening and closing alternate on searchActive, and the flag is flipped after either
        // call. Closing passes a ClearSearchAction, so the query is reset after the collapse.
        if (presenter.searchActive) {
            ((WalletsView) presenter.view).hideSearch(new ClearSearchAction(presenter));
        } else {
            presenter.view.showSearch();
        }
        presenter.searchActive = !presenter.searchActive;
        return Unit.INSTANCE;
    }
}
