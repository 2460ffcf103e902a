/*
 * Error handler for the presenter's sync-progress subscription: when that stream fails, it only
 * hides the sync progress in the view.
 */
package app.wallet.details;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer<T> implements Consumer<Throwable> {
    public final WalletDetailsPresenter presenter;

    public ErrorConsumer(WalletDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        this.presenter.getViewState().hideSyncProgress();
    }
}
