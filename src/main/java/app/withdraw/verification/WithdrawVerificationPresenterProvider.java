package app.withdraw.verification;

import b.c.a.j;

public class WithdrawVerificationPresenterProvider extends j {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        // Each call returns a new WithdrawVerificationPresenterImpl.
        return new WithdrawVerificationPresenterImpl();
    }

}
