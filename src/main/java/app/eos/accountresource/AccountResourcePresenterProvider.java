package app.eos.accountresource;

import app.di2.f;
import app.di2.j;
import b.c.a.l.a;

public class AccountResourcePresenterProvider extends j {
    @Override
    public a<? extends f> a() {
        // Returns a new proxy on every call, so callers never share one.
        return new AccountResourceViewProxy();
    }
}
