package app.send.amount2;

/**
 * Returns a new SendViewState on each call.
 */
public class AmountViewStateFactory extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new SendViewState();
    }
}
