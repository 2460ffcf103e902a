package app.stake.ui;

import app.wallet.model2.Optional;
import app.wallet.model2.Transaction;

public final class StakeUpdateConsumer<T> implements o0.b.d0.d<Optional<? extends Transaction>> {
    public final TxPresenter presenter;

    public StakeUpdateConsumer(TxPresenter transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void c(Optional<? extends Transaction> optional) {
        TxPresenter.showTransaction(this.presenter, (Transaction) optional.value, null, 2);
    }
}
