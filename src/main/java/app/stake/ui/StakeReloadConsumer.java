/*
 * Success handler for a TxPresenter stream that unwraps the emitted Optional and passes its value
 * to TxPresenter.showTransaction, with null and 2 as the remaining arguments.
 */
package app.stake.ui;

import app.wallet.model2.Optional;
import app.wallet.model2.Transaction;

public final class StakeReloadConsumer<T> implements io.reactivex.functions.Consumer<Optional<? extends Transaction>> {
    public final TxPresenter presenter;

    public StakeReloadConsumer(TxPresenter transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void accept(Optional<? extends Transaction> optional) {
        TxPresenter.showTransaction(this.presenter, (Transaction) optional.value, null, 2);
    }
}
