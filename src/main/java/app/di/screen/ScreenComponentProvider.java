package app.di.screen;

import app.di2.f;
import app.di2.j;

public class ScreenComponentProvider extends j {

    @Override
    @SuppressWarnings("unchecked")
    public b.c.a.l.a<? extends f> a() {
        // The cast through raw b.c.a.l.a lets PresenterHolder satisfy the wildcard return type.
        return (b.c.a.l.a<? extends f>) (b.c.a.l.a) new PresenterHolder();
    }

}
