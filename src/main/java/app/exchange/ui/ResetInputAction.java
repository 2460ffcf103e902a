/*
 * A no-argument callback that clears the presenter's search field, then passes an empty query to
 * onQueryChanged.
 */
package app.exchange.ui;

import kotlin.Unit;
import r0.s.c.l;

public final class ResetInputAction extends l implements kotlin.jvm.functions.Function0 {

    public final ExchangeSearchPresenter viewModel;

    public ResetInputAction(ExchangeSearchPresenter viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    // Clears the search field and resets the query
    @Override
    public Object invoke() {
        viewModel.view.clearSearch();
        viewModel.onQueryChanged("");
        // Unit is returned because Function0 must produce an object.
        return Unit.INSTANCE;
    }
}
