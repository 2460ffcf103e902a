package app.exchange;

import b.c.a.l.a;

public class ExchangeFormComponent extends b.c.a.j {
    @Override
    public a<? extends b.c.a.f> a() {
        // Returns a new SwapViewPresenter on every call.
        return new SwapViewPresenter();
    }
}
