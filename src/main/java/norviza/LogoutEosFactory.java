package norviza;

import app.di2.j;

/**
 * Each call returns a new LogoutEosViewDispatcher, not a shared one.
 */
public class LogoutEosFactory extends j {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> a() {
        return new LogoutEosViewDispatcher();
    }
}
