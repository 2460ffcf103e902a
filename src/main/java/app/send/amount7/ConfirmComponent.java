package app.send.amount7;

public class ConfirmComponent extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // A new FeeViewState is created on every call, so none is shared.
        return new FeeViewState();
    }
}
