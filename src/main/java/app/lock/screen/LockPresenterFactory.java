package app.lock.screen;

/**
 * Supplies LockScreenMultiView as the view state for this factory.
 */
public class LockPresenterFactory extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new LockScreenMultiView();
    }
}
