/*
 * Success handler for the pool-info request started in StakeTransactionPresenter.d(). It replaces
 * the presenter's transaction with the loaded one and renders it again.
 */
package app.stake.ui;

import app.wallet.model2.Optional;
import app.wallet.model2.TonTransaction;

public final class StakeLoadConsumer<T> implements io.reactivex.functions.Consumer<Optional<? extends TonTransaction>> {
    public final StakeTransactionPresenter presenter;

    public StakeLoadConsumer(StakeTransactionPresenter stakeTransactionPresenter) {
        this.presenter = stakeTransactionPresenter;
    }

    @Override
    public void accept(Optional<? extends TonTransaction> optional) {
        // The preloader that d() showed is hidden first, so it also goes away when nothing usable
        // arrives.
        this.presenter.view.hidePreloader();
        TonTransaction tonTransaction = optional != null ? (TonTransaction) optional.value : null;
        // A null Optional or an empty value keeps the previous transaction on screen.
        if (tonTransaction != null) {
            StakeTransactionPresenter stakeTransactionPresenter = this.presenter;
            stakeTransactionPresenter.transaction = tonTransaction;
            StakeTransactionPresenter.showTransaction$default(stakeTransactionPresenter, tonTransaction, null, 2);
        }
    }
}
