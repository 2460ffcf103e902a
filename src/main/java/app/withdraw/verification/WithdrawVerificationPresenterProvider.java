package app.withdraw.verification;

import com.arellomobile.mvp.ViewStateProvider;

public class WithdrawVerificationPresenterProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        // Each call returns a new WithdrawVerificationPresenterImpl.
        return new WithdrawVerificationPresenterImpl();
    }

}
