package app.settings.general;

import com.arellomobile.mvp.ViewStateProvider;

/**
 * Supplies a new SettingsViewDispatcher on every call to getViewState().
 */
public class GeneralSettingsFactory extends ViewStateProvider {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new SettingsViewDispatcher();
    }
}
