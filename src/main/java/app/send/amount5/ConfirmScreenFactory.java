package app.send.amount5;

import app.di2.f;
import app.di2.j;
import b.c.a.l.a;

public class ConfirmScreenFactory extends j {
    @Override
    public a<? extends f> a() {
        // Creates a fresh SendPresenter on every call; nothing is cached.
        return new SendPresenter();
    }
}
