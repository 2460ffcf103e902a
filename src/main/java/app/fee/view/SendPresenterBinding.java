package app.fee.view;

/**
 * Each call returns a new FeeViewState for the presenter's view.
 */
public class SendPresenterBinding extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new FeeViewState();
    }
}
