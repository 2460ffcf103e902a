package app.withdraw.verification;

import app.di2.j;

public class WithdrawVerificationPresenterProvider extends j {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> a() {
        // Each call returns a new WithdrawVerificationPresenterImpl.
        return new WithdrawVerificationPresenterImpl();
    }

}
