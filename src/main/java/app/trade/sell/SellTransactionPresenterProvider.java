/*
 * Creates a fresh SellTransactionViewPresenter as the view state on every getViewState call.
 */
package app.trade.sell;

public class SellTransactionPresenterProvider extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new SellTransactionViewPresenter();
    }
}
