/*
 * Returns a new LogoutEosViewDispatcher on every getViewState call, so each caller gets its own
 * instance.
 */
package norviza;

import com.arellomobile.mvp.ViewStateProvider;

public class LogoutEosFactory extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        return new LogoutEosViewDispatcher();
    }
}
