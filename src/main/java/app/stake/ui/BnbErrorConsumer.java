/*
 * Error callback for a presenter's transaction load: hides the preloader, then prints the stack
 * trace, and leaves the presenter's state unchanged.
 */
package app.stake.ui;

import app.transactiondetails.TransactionView;

public final class BnbErrorConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final TxPresenter presenter;

    public BnbErrorConsumer(final TxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(T t) {
        Throwable throwable = (Throwable) t;

        ((TransactionView) presenter.C).hidePreloader();

        throwable.printStackTrace();
    }
}
