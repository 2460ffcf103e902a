package app.activity.list.ui;

public class HistoryViewStateProvider extends b.c.a.j {
    /**
     * Returns a new HistoryViewState on every call.
     */
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new HistoryViewState();
    }
}
