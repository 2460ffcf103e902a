/*
 * Gives the presenter its view state: each call returns a new AccountResourceViewProxy, which
 * records commands for the attached views.
 */
package app.eos.accountresource;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class AccountResourcePresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AccountResourceViewProxy();
    }
}
