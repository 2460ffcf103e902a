package app.stake.withdraw;

public class WithdrawWaitDialogModule extends b.c.a.j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Returns a new view on every call. The raw cast bridges the view's Object type argument.
        return (b.c.a.l.a<? extends b.c.a.f>) (b.c.a.l.a) new WithdrawWaitDialogView();
    }
}
