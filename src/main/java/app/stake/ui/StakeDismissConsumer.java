package app.stake.ui;

import app.transaction.ui.TransactionView;

public final class StakeDismissConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final TransactionDetailLoader presenter;

    public StakeDismissConsumer(TransactionDetailLoader transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void accept(Throwable error) {
        this.presenter.view.hidePreloader();
        error.printStackTrace();
    }
}
