package app.fee.list.dialog2;

public class FeeListViewStateProvider extends b.c.a.j {
    /**
     * Returns a new GasFeeViewState on every call; nothing is shared.
     */
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new GasFeeViewState();
    }
}
