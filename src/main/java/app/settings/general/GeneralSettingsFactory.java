package app.settings.general;

/**
 * Supplies a new SettingsViewDispatcher on every call to a().
 */
public class GeneralSettingsFactory extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new SettingsViewDispatcher();
    }
}
