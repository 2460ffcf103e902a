package app.withdraw.success;

import app.di2.j;

public class WithdrawSuccessPresenterProvider extends j {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> a() {
        // Each call returns a new WithdrawSuccessPresenterImpl.
        return new WithdrawSuccessPresenterImpl();
    }

}
