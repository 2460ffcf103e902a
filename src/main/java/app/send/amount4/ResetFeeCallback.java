package app.send.amount4;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Retry action for a failed fee load. It reloads the fee through the same presenter.
 */
public final class ResetFeeCallback extends Lambda implements Function0 {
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
