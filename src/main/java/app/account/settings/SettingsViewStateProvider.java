package app.account.settings;

public class SettingsViewStateProvider extends com.arellomobile.mvp.ViewStateProvider {
    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState getViewState() {
        // Each call returns a fresh SettingsViewState.
        return new SettingsViewState();
    }
}
