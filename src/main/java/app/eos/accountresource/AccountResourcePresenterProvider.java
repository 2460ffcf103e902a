package app.eos.accountresource;

import app.di2.f;
import app.di2.j;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AccountResourcePresenterProvider extends j {
    @Override
    public MvpViewState<? extends f> a() {
        // Returns MvpViewState new proxy on every call, so callers never share one.
        return new AccountResourceViewProxy();
    }
}
