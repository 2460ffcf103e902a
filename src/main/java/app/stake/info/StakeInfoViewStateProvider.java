package app.stake.info;

import app.di2.j;

/**
 * Supplies the proxy that sits between StakeInfoPresenter and the fragment.
 */
public class StakeInfoViewStateProvider extends j {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new StakeInfoViewProxy();
    }
}
