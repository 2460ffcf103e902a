/*
 * Retry action handed to showNetworkError: invoking it reloads the fee on the same presenter and
 * returns Unit.
 */
package app.send.amount4;

import kotlin.Unit;
import r0.s.c.l;

public final class ResetFeeCallback extends l implements kotlin.jvm.functions.Function0 {
    public final AmountPresenter $presenter;

    @Override
    public Unit invoke() {
        AmountPresenter presenter = $presenter;
        presenter.loadFee();
        return Unit.INSTANCE;
    }

    public ResetFeeCallback(AmountPresenter presenter) {
        super(0);
        this.$presenter = presenter;
    }
}
