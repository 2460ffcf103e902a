package app.meldanex;

public class FeeListScreen extends b.c.a.j {
    /**
     * Returns a new presenter instance on each call.
     */
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new MeldaNexPresenter();
    }
}
