package app.send.fee;

/**
 * Every call returns a new FeeViewState, so no instance is shared between screens.
 */
public class FeeViewStateFactory extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new FeeViewState();
    }
}
