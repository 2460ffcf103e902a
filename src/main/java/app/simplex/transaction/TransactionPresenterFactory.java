/*
 * Returns a new TransactionPresenter2 as the view state on each getViewState call.
 */
package app.simplex.transaction;

public class TransactionPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new TransactionPresenter2();
    }
}
