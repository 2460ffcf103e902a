package app.send.address;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Retry action for a failed fee load. Each call starts a fresh loadFeeList.
 */
public final class FeeInitAction extends Lambda implements Function0 {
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
