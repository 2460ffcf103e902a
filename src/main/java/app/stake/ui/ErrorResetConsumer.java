/*
 * Error handler that calls hidePreloader on the owning TxPresenter's view before printing the
 * stack trace; the incoming object must be a Throwable.
 */
package app.stake.ui;

import app.transactiondetails.TransactionView;

public final class ErrorResetConsumer<T> implements io.reactivex.functions.Consumer {
    public final TxPresenter owner;

    public ErrorResetConsumer(TxPresenter txPresenter) {
        this.owner = txPresenter;
    }

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        ((TransactionView) this.owner.view).hidePreloader();
        error.printStackTrace();
    }
}
