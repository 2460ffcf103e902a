package app.stake.ui;

public final class StakeTransactionErrorConsumer<T> implements o0.b.d0.d<Throwable> {
    public final StakeTransactionPresenter presenter;

    public StakeTransactionErrorConsumer(StakeTransactionPresenter stakeTransactionPresenter) {
        this.presenter = stakeTransactionPresenter;
    }

    @Override
    public void c(Throwable error) {
        this.presenter.view.hidePreloader();
        error.printStackTrace();
    }
}
