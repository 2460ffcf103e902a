package app.withdraw.success;

import app.di2.j;

public class WithdrawSuccessPresenterProvider extends j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Each call returns a new WithdrawSuccessPresenterImpl.
        return new WithdrawSuccessPresenterImpl();
    }

}
