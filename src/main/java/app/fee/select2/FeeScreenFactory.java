package app.fee.select2;

/**
 * Factory for the fee selection screen.
 */
public class FeeScreenFactory extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new FeeSelectBroadcaster();
    }
}
