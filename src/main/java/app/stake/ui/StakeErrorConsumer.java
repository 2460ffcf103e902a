/*
 * Error handler for a TxPresenter stream that prints the stack trace and then calls hideLoadingFee
 * on the presenter's view.
 */
package app.stake.ui;

import app.transactiondetails.TransactionView;

public final class StakeErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final TxPresenter presenter;

    public StakeErrorConsumer(TxPresenter transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
        this.presenter.view.hideLoadingFee();
    }
}
