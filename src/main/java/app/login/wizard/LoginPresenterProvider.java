/*
 * Hands the MVP library a new LoginViewDispatcher on each view-state request.
 */
package app.login.wizard;

public class LoginPresenterProvider extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new LoginViewDispatcher();
    }
}
