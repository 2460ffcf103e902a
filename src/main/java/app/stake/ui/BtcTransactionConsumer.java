/*
 * Success callback for a Bitcoin load: hides the preloader and renders the result through
 * TxPresenter.showTransaction.
 */
package app.stake.ui;

import app.transactiondetails.TransactionView;
import app.wallet.model2.BtcTransaction;

public final class BtcTransactionConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final TxPresenter presenter;

    public BtcTransactionConsumer(final TxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(T t) {
        BtcTransaction transaction = (BtcTransaction) t;

        ((TransactionView) presenter.C).hidePreloader();

        // The presenter's transaction field is not set here; renderTransaction assigns it before
        // rendering.
        TxPresenter.showTransaction(presenter, transaction, null, 2);
    }
}
