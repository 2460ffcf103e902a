/*
 * Error callback that hides the preloader on the presenter's view and prints the throwable's stack
 * trace; nothing is retried or stored.
 */
package app.stake.ui;

import app.transactiondetails.TransactionView;

public final class DogeErrorConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final TxPresenter presenter;

    public DogeErrorConsumer(final TxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(T t) {
        Throwable throwable = (Throwable) t;

        ((TransactionView) presenter.C).hidePreloader();

        throwable.printStackTrace();
    }
}
