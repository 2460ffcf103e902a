package app.main.core;

import app.di2.f;
import b.c.a.l.a;

/**
 * Supplies a new MainViewState on every call to a(); nothing is cached.
 */
public class MainViewStateProvider extends b.c.a.j {

    @Override
    public a<? extends f> a() {
        return new MainViewState();
    }

}
