package app.send.btc;

import b.c.a.l.a;

public class BchFeeFragmentFactory extends b.c.a.j {

    /**
     * Returns a new FeeListPresenter on every call.
     */
    @Override
    public a<? extends b.c.a.f> a() {
        return new FeeListPresenter();
    }
}
