package app.send.btcfee;

import b.c.a.l.a;

// Supplies the view state of the fee screen.
public class FeeScreenFactory extends b.c.a.j {
    @Override
    public a<? extends b.c.a.f> a() {
        // Each call builds a new FeeView; no instance is shared.
        return new FeeView();
    }
}
