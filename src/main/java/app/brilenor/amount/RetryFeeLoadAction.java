/*
 * The zero-argument retry callback handed to the view when fee loading fails. Invoking it calls
 * the presenter's loadFeeList again and returns Unit.
 */
package app.brilenor.amount;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final  class RetryFeeLoadAction extends Lambda implements Function0 {
    public final BtcvAmountPresenter presenter;

    public RetryFeeLoadAction(BtcvAmountPresenter btcvAmountPresenter) {
        super(0);
        this.presenter = btcvAmountPresenter;
    }

    @Override
    public Object invoke() {
        this.presenter.loadFeeList();
        return Unit.INSTANCE;
    }
}
