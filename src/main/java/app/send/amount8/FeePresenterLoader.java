package app.send.amount8;

public class FeePresenterLoader extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // A new SendViewPresenter is returned on every call; none is cached.
        return new SendViewPresenter();
    }
}
