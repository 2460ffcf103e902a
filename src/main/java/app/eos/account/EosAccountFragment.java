package app.eos.account;

public class EosAccountFragment extends b.c.a.j {

    /**
     * Returns a new EosAccountViewState on every call; nothing is cached here.
     */
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new EosAccountViewState();
    }
}
