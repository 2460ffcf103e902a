package app.buy.currencies;

public class WalletsViewProvider extends b.c.a.j {
    /**
     * Returns a new WalletsViewProxy on every call; nothing is shared.
     */
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new WalletsViewProxy();
    }
}
