/*
 * Runs once transfer validation in FeePresenter.sendClick completes, and opens the confirm view
 * with the presenter's current crypto amount, the fee (null if none was loaded), the label (which
 * sendClick fills with the address), the wallet and whether the fee was applied to the amount.
 */
package app.send.amount8;

import app.fee.gas2.GasFee;

import java.math.BigDecimal;

public final class FeeConfirmAction implements io.reactivex.functions.Action {
    public final GasFee $fee;
    public final String $label;
    public final FeePresenter this$0;

    public FeeConfirmAction(GasFee fee, FeePresenter presenter, String label) {
        this.$fee = fee;
        this.this$0 = presenter;
        this.$label = label;
    }

    @Override
    public final void run() {
        SendView view = (SendView) this.this$0.C;

        // Currency value with selected fee:
        BigDecimal bigDecimal = this.this$0.cryptoValue;
        r0.s.c.j.d(bigDecimal, "mCryptoValue");

        view.showConfirmView(bigDecimal, this.$fee, this.$label, this.this$0.wallet, this.this$0.feeSelected);
    }
}
