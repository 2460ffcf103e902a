package app.send;

public class SendScreenProvider extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Each call returns a new TxViewBroadcaster, and nothing is cached.
        return new TxViewBroadcaster();
    }
}
