package app.account.settings;

public class SettingsViewStateProvider extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Each call returns a fresh SettingsViewState.
        return new SettingsViewState();
    }
}
