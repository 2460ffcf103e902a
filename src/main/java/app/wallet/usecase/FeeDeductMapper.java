package app.wallet.usecase;

import app.wallet.fee.Fee;
import app.fee.bnb.BnbFee;
import java.math.BigDecimal;

public final class FeeDeductMapper<T, R> implements o0.b.d0.j {

    public final WalletFeeCalculator feeCalculator;
    public final boolean deductFee;
    public final BigDecimal amount;

    public final Fee.BnbFee apply(BnbFee fee) {
        // feeData is replaced before branching, so it holds this fee whichever branch runs.
        this.feeCalculator.feeData = new WalletFeeCalculator.FeeData.Bnb(fee);
        Fee.BnbFee result;
        if (this.deductFee) {

            // The fee comes out of the amount being sent. For example, 1.5 with a fee of 0.1 sends
            // 1.4.
            BigDecimal remaining = amount.subtract(fee.fee);

            result = new Fee.BnbFee(remaining, fee.fee);

        } else {

            // The amount is kept and the fee is reported separately.
            result = new Fee.BnbFee(this.amount, fee.fee);

        }

        return result;

    }

    public FeeDeductMapper(WalletFeeCalculator feeCalculator, boolean deductFee, BigDecimal amount) {
        this.feeCalculator = feeCalculator;
        this.deductFee = deductFee;
        this.amount = amount;
    }

    public Object apply(Object value) {
        return this.apply((BnbFee)value);
    }
}
