package app.torvafen.confirm;

public class TorvaFenConfirmFlow extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // A new TorvaFenViewState is built on every call.
        return new TorvaFenViewState();
    }
}
