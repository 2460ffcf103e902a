package app.send.btc.confirm;

import b.c.a.l.a;

/**
 * Each call to a() returns a new FeeView.
 */
public class BtcFeeGlideModule extends b.c.a.j {
    @Override // b.c.a.j
    public a<? extends b.c.a.f> a() {
        return new FeeView();
    }
}
