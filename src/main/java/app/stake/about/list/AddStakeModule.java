package app.stake.about.list;

public class AddStakeModule extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Returns a fresh delegate on every call. No cast is needed because it is typed on
        // AddStakeView.
        return new AddStakeViewDelegate();
    }
}
