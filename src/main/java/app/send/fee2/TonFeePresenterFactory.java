package app.send.fee2;

/**
 * Every call creates a new FeeNotifier as the view state.
 */
public class TonFeePresenterFactory extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new FeeNotifier();
    }
}
