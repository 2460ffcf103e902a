/*
 * TxPresenter counterpart of StakeLoadConsumer. On success it hides the preloader on the view cast
 * from C. When the Optional carries a TonTransaction, it stores that transaction in the presenter
 * and renders it through TxPresenter.showTransaction.
 */
package app.stake.ui;

import app.transactiondetails.TransactionView;
import app.wallet.model2.Optional;
import app.wallet.model2.TonTransaction;

public final class StakeTransactionSuccessConsumer<T> implements io.reactivex.functions.Consumer<Optional<? extends TonTransaction>> {
    public final TxPresenter presenter;

    public StakeTransactionSuccessConsumer(TxPresenter transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void accept(Optional<? extends TonTransaction> optional) {
        ((TransactionView) this.presenter.C).hidePreloader();
        // A null Optional or an empty value leaves the presenter's transaction as it was.
        TonTransaction tonTransaction = optional != null ? (TonTransaction) optional.value : null;
        if (tonTransaction != null) {
            TxPresenter transactionDetailLoader = this.presenter;
            transactionDetailLoader.transaction = tonTransaction;
            TxPresenter.showTransaction(transactionDetailLoader, tonTransaction, null, 2);
        }
    }
}
