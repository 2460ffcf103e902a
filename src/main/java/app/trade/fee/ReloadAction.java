/*
 * Kotlin no-argument callback that asks the presenter to load the sell order info again and
 * returns Unit.
 */
package app.trade.fee;

import kotlin.Unit;
import r0.s.c.l;

public final class ReloadAction extends l implements kotlin.jvm.functions.Function0 {
    public final WithdrawProcessingPresenter presenter;

    public ReloadAction(WithdrawProcessingPresenter withdrawProcessingPresenter) {
        super(0);
        this.presenter = withdrawProcessingPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Each invoke starts one more load; nothing here prevents repeated calls.
        this.presenter.loadSellOrderInfo();
        return Unit.INSTANCE;
    }
}
