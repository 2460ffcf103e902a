/*
 * Supplies a fresh StakeInfoViewProxy each time a view state is requested.
 */
package app.stake.info;

import com.arellomobile.mvp.ViewStateProvider;

public class StakeInfoViewStateProvider extends ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new StakeInfoViewProxy();
    }
}
