/*
 * Bound to a FeePresenter. For each GasFee passed in, it stores the fee as the selected fee, and
 * once the user has applied a fee it also recomputes the amount so the amount follows the new fee.
 */
package app.send.amount8;

import app.fee.gas2.GasFee;

import kotlin.Unit;

public final class FeeSelectedHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements r0.s.b.l {
    public FeeSelectedHandler(FeePresenter presenter) {
        super(1, presenter, FeePresenter.class, "onXdcFeeSelected", "onXdcFeeSelected(Lcom/dordeza/android/domain/entity/fee/xinfin/GasFee;)V", 0);
    }

    @Override
    public Object invoke(Object target) {
        GasFee fee = (GasFee) target;

        r0.s.c.j.e(fee, "p1");
        FeePresenter feePresenter = (FeePresenter) this.receiver;

        r0.s.c.j.e(fee, "xdcFee");
        feePresenter.selectedFee = fee;
        if (feePresenter.feeSelected) {
            feePresenter.applySelectedFee();
        }

        return Unit.INSTANCE;
    }
}
