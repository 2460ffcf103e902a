package app.settings.eos;

import app.di2.f;
import app.di2.j;

public class EosPresenterFactory extends j {
    /**
     * Builds a new EosSettingsPresenter on each call, not a shared one.
     */
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends f> a() {
        return new EosSettingsPresenter();
    }
}
