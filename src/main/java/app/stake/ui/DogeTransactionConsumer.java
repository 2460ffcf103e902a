/*
 * Success callback for a Dogecoin load: hides the preloader, stores the transaction on the
 * presenter, then renders it.
 */
package app.stake.ui;

import app.transactiondetails.TransactionView;
import app.wallet.model2.DogeTransaction;

public final class DogeTransactionConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final TxPresenter presenter;

    public DogeTransactionConsumer(final TxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(T t) {
        DogeTransaction transaction = (DogeTransaction) t;

        ((TransactionView) presenter.C).hidePreloader();
        presenter.transaction = transaction;

        // renderTransaction assigns the presenter's field again with the same value before it
        // picks a view method.
        TxPresenter.showTransaction(presenter, transaction, null, 2);
    }
}
