/*
 * Supplies a new WithdrawVerificationPresenterImpl on each getViewState call, as the verification
 * screen's view state.
 */
package app.withdraw.verification;

import com.arellomobile.mvp.ViewStateProvider;

public class WithdrawVerificationPresenterProvider extends ViewStateProvider {

    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new WithdrawVerificationPresenterImpl();
    }

}
