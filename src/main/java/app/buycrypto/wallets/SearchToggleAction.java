/*
 * Runs one of two actions on an ExchangeWalletsFragment's presenter, chosen by actionId: id 0
 * opens or closes the search panel, and id 1 clears the search text.
 */
package app.buycrypto.wallets;

import kotlin.Unit;

public final class SearchToggleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    /**
     * Must be an ExchangeWalletsFragment, since invoke casts it.
     */
    public final Object target;

    public SearchToggleAction(int i, Object obj) {
        super(0);
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.actionId;
        // 0 toggles the search panel, 1 clears the search text
        if (i == 0) {
            WalletSelectPresenter presenter = ((ExchangeWalletsFragment) this.target).getPresenter();
            if (presenter.searchActive) {
                ((SearchView) presenter.view).hideSearch(new SearchClearAction(presenter));
            } else {
                presenter.view.showSearch();
            }
            // The flag flips after the view call, so an open panel is hidden and the next tap
            // opens it again.
            presenter.searchActive = !presenter.searchActive;
            return Unit.INSTANCE;
        } else if (i != 1) {
            throw null;
        } else {
            ((ExchangeWalletsFragment) this.target).getPresenter().view.clearSearch();
            return Unit.INSTANCE;
        }
    }
}
