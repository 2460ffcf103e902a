/*
 * Error handler for the pool-info request in StakeTransactionPresenter.d(): hides the preloader
 * that d() showed, then prints the stack trace.
 */
package app.stake.ui;

public final class StakeTransactionErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public final StakeTransactionPresenter presenter;

    public StakeTransactionErrorConsumer(StakeTransactionPresenter stakeTransactionPresenter) {
        this.presenter = stakeTransactionPresenter;
    }

    @Override
    public void accept(Throwable error) {
        this.presenter.view.hidePreloader();
        error.printStackTrace();
    }
}
