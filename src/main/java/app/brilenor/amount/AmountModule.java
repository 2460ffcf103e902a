package app.brilenor.amount;

public class AmountModule extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Returns a new FeePresenter on every call.
        return new FeePresenter();
    }
}
