/*
 * Success callback that hides the preloader, stores the loaded BNB transaction on the presenter
 * and hands it to TxPresenter.showTransaction for rendering.
 */
package app.stake.ui;

import app.transactiondetails.TransactionView;

public final class BnbTransactionConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final TxPresenter presenter;

    public BnbTransactionConsumer(final TxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(T t) {
        app.wallet.model2.BnbTransaction transaction = (app.wallet.model2.BnbTransaction) t;

        ((TransactionView) presenter.C).hidePreloader();
        presenter.transaction = transaction;

        // Renders with null cpu info; renderTransaction stores the same transaction again.
        TxPresenter.showTransaction(presenter, transaction, null, 2);
    }
}
