/*
 * View state provider for the amount screen; it creates a new AmountViewState on each request.
 */
package app.wallet.sell;

public class WithdrawAmountPresenterFactory extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new AmountViewState();
    }
}
