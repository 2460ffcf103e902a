package app.stake.ui;

import app.transaction.ui.TransactionView;

public final class StakeDismissConsumer<T> implements o0.b.d0.d<Throwable> {
    public final TransactionDetailLoader presenter;

    public StakeDismissConsumer(TransactionDetailLoader transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void c(Throwable error) {
        ((TransactionView) this.presenter.C).hidePreloader();
        error.printStackTrace();
    }
}
