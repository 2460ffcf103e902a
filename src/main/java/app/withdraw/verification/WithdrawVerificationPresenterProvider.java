package app.withdraw.verification;

import app.di2.j;

public class WithdrawVerificationPresenterProvider extends j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Each call returns a new WithdrawVerificationPresenterImpl.
        return new WithdrawVerificationPresenterImpl();
    }

}
