package app.stake.ui;

import app.transactiondetails.TransactionView;

public final class StakeDismissConsumer<T> implements o0.b.d0.d<Throwable> {
    public final TxPresenter presenter;

    public StakeDismissConsumer(TxPresenter transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void c(Throwable error) {
        ((TransactionView) this.presenter.C).hidePreloader();
        error.printStackTrace();
    }
}
