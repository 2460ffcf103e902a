package app.fee;

public class FeeScreenFactory extends b.c.a.j {

    /**
     * Each call builds a fresh FeeViewState, so no instance is shared.
     */
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new FeeViewState();
    }

}
