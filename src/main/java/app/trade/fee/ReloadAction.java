package app.trade.fee;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * A callback that reloads the sell order info each time it is invoked. Its type fits showError's
 * callback.
 */
public final class ReloadAction extends Lambda implements Function0 {
    public final WithdrawProcessingPresenter presenter;

    public ReloadAction(WithdrawProcessingPresenter withdrawProcessingPresenter) {
        super(0);
        this.presenter = withdrawProcessingPresenter;
    }

    @Override // Function0
    public Object invoke() {
        this.presenter.loadSellOrderInfo();
        return Unit.INSTANCE;
    }
}
