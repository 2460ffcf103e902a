package app.settings.general;

/**
 * Supplies a new SettingsViewDispatcher on every call to a().
 */
public class GeneralSettingsFactory extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        return new SettingsViewDispatcher();
    }
}
