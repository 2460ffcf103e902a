/*
 * Unwraps an Optional event and renders its transaction through TxPresenter.showTransaction,
 * without touching the preloader.
 */
package app.stake.ui;

import app.wallet.model2.Optional;
import app.wallet.model2.Transaction;

public final class TransactionEventConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public final TxPresenter presenter;

    public TransactionEventConsumer(final TxPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(T t) {
        Optional transaction = (Optional) t;

        // A null value clears the presenter's stored transaction and renders nothing.
        TxPresenter.showTransaction(presenter, (Transaction) transaction.value, null, 2);
    }
}
