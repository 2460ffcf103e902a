/*
 * Error handler that prints the throwable's stack trace and calls hideLoadingFee on the owning
 * TxPresenter's view, which must be a TransactionView.
 */
package app.stake.ui;

import app.transactiondetails.TransactionView;

public final class ErrorHideConsumer<T> implements io.reactivex.functions.Consumer {
    public final TxPresenter owner;

    public ErrorHideConsumer(TxPresenter txPresenter) {
        this.owner = txPresenter;
    }

    @Override
    public void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
        ((TransactionView) this.owner.view).hideLoadingFee();
    }
}
