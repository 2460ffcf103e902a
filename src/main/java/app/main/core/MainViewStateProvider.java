/*
 * Supplies a new MainViewState on each getViewState call, so each caller gets its own command
 * queue for MainView.
 */
package app.main.core;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.ViewStateProvider;


public class MainViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MainViewState();
    }

}
