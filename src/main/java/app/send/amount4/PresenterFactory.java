package app.send.amount4;

public class PresenterFactory extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new SendViewState();
    }
}
