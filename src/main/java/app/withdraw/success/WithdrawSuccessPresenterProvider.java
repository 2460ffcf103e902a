package app.withdraw.success;

import com.arellomobile.mvp.ViewStateProvider;

public class WithdrawSuccessPresenterProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        // Each call returns a new WithdrawSuccessPresenterImpl.
        return new WithdrawSuccessPresenterImpl();
    }

}
