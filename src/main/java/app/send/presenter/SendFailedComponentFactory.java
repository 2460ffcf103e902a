package app.send.presenter;

import app.di2.f;
import app.di2.j;

public class SendFailedComponentFactory extends j {
    @Override // b.c.a.j
    public b.c.a.l.a<? extends f> a() {
        return (b.c.a.l.a<? extends f>) (b.c.a.l.a) new SendFailedPresenter();
    }
}
