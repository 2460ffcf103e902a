package app.fee.gas;

public class FeeSelectMvpDelegate extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new FeeViewState();
    }
}
