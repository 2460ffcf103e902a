package app.torvafen.confirm;

public class TorvaFenFlow extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // A new TorvaFenRouter is built on every call.
        return new TorvaFenRouter();
    }
}
