package norviza;

import app.di2.j;

/**
 * Each call returns a new LogoutEosViewDispatcher, not a shared one.
 */
public class LogoutEosFactory extends j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new LogoutEosViewDispatcher();
    }
}
