package app.trade.fee;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Supplies the PaymentViewDispatcher used as the view state for this screen.
 */
public class WithdrawProcessingPresenterFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PaymentViewDispatcher();
    }
}
