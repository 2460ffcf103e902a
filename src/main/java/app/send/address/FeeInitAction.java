/*
 * Retry callback for a failed fee-list load: FeePresenter passes it to showNetworkError, and
 * invoking it runs loadFeeList again on the same presenter.
 */
package app.send.address;

import kotlin.Unit;
import r0.s.c.l;

public final class FeeInitAction extends l implements kotlin.jvm.functions.Function0 {
    public final FeePresenter $owner;

    public FeeInitAction(FeePresenter feePresenter) {
        super(0);
        $owner = feePresenter;
    }

    @Override
    public final Object invoke() {
        $owner.loadFeeList();
        return Unit.INSTANCE;
    }



}
