package app.wallet.list;

public class WalletLoader extends b.c.a.j {

    /**
     * Returns a new ActivityViewProxy on every call; nothing is cached.
     */
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new ActivityViewProxy();
    }

}
