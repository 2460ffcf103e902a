/*
 * Error handler for a TxPresenter stream: hides the preloader on the view cast from C, then prints
 * the stack trace.
 */
package app.stake.ui;

import app.transactiondetails.TransactionView;

public final class StakeDismissConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final TxPresenter presenter;

    public StakeDismissConsumer(TxPresenter transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void accept(Throwable error) {
        ((TransactionView) this.presenter.C).hidePreloader();
        error.printStackTrace();
    }
}
