/*
 * Zero-argument callback that clears the search field in the presenter's view and reruns the
 * search with an empty query, so every item matches again and the clear button is hidden.
 */
package app.buycrypto.wallets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchClearAction extends Lambda<Unit> implements Function0<Unit> {

    public final WalletSelectPresenter presenter;

    public SearchClearAction(WalletSelectPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke() {
        presenter.view.clearSearch();
        presenter.search("");
        return Unit.INSTANCE;
    }
}
