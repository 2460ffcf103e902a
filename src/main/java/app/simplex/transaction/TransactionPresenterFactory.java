package app.simplex.transaction;

public class TransactionPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {

    /**
     * Each call returns a new TransactionPresenter2, so no instance is shared.
     */
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new TransactionPresenter2();
    }
}
