package app.wallet.usecase;

import app.wallet.fee.Fee;
import java.math.BigDecimal;

public final class FeeEstimateMapper<T, R> implements o0.b.d0.j {

    public final WalletFeeCalculator calculator;
    public final boolean useMaxAmount;
    public final BigDecimal amount;

    public final Fee.BchFee apply(Integer feePerByte) {

        Fee.BchFee fee;
        // With useMaxAmount, the calculator sets both amount and fee for the rate. y fills the
        // amount slot and z the fee slot, in the same order as the else branch.
        if (useMaxAmount) {

            kotlin.Pair estimate = this.calculator.calculateBchFee.computeMaxSend(feePerByte);
            fee = new Fee.BchFee((BigDecimal) estimate.getFirst(), feePerByte, (BigDecimal) estimate.getSecond());

        } else {

            // Otherwise the caller's amount is kept and only the fee is estimated.
            fee = new Fee.BchFee(
                 amount,
                 feePerByte,
                 calculator.calculateBchFee.calculateFee(amount, feePerByte));

        }

        return fee;

    }



    public FeeEstimateMapper(WalletFeeCalculator calculator, boolean useMaxAmount, BigDecimal amount) {
        this.calculator = calculator;
        this.useMaxAmount = useMaxAmount;
        this.amount = amount;
    }

    public Object apply(Object value) {
        return this.apply((Integer)value);
    }
}
