package app.browser;

import b.c.a.l.a;

public class SignMessageModule extends b.c.a.j {

    @Override
    public a<? extends b.c.a.f> a() {
        // Each call returns a new BrowserPresenter instance.
        return new BrowserPresenter();
    }

}
