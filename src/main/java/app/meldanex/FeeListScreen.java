/*
 * Moxy view-state provider that returns a new MeldaNexPresenter instance on each getViewState
 * call.
 */
package app.meldanex;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FeeListScreen extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MeldaNexPresenter();
    }
}
