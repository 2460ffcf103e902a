package app.fee.eth;

public class EthFeeScreenFactory extends b.c.a.j {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Returns a new FeeSelectPresenter on every call.
        return new FeeSelectPresenter();
    }
}
