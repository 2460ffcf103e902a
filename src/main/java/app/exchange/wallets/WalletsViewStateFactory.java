package app.exchange.wallets;

/**
 * Gives each presenter its own WalletsViewState to hold view commands.
 */
public class WalletsViewStateFactory extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new WalletsViewState();
    }
}
