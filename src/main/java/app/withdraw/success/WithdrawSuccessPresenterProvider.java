package app.withdraw.success;

import b.c.a.j;

public class WithdrawSuccessPresenterProvider extends j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Each call returns a new WithdrawSuccessPresenterImpl.
        return new WithdrawSuccessPresenterImpl();
    }

}
