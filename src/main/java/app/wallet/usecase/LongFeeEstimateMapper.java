package app.wallet.usecase;

import app.wallet.fee.Fee;
import app.wallet.model3.DogeWallet;
import java.math.BigDecimal;

public final class LongFeeEstimateMapper<T, R> implements o0.b.d0.j {


    public final WalletFeeCalculator calculator;
    public final boolean useMaxAmount;
    public final DogeWallet wallet;
    public final BigDecimal amount;

    /**
     * The calculator receives the full Long rate and the wallet. Only the fee record gets the rate
     * narrowed to int.
     */
    public final Fee.DogeFee apply(Long feePerByte) {

        Fee.DogeFee dogeFee;

        if (useMaxAmount) {

            kotlin.Pair dogeEstimate = this.calculator.calculateDogeFee.maxSpendableAndFee(feePerByte, wallet);
            // With useMaxAmount, y is the amount and z the fee. A rate above Integer.MAX_VALUE
            // wraps when narrowed to int.
            dogeFee = new Fee.DogeFee((BigDecimal) dogeEstimate.getFirst(), (int) feePerByte.longValue(), (BigDecimal) dogeEstimate.getSecond());

        } else {

            // Otherwise the requested amount is kept and only the fee is estimated.
            dogeFee = new Fee.DogeFee(
                    this.amount,
                    (int) feePerByte.longValue(),
                    calculator.calculateDogeFee.calculateFee(amount, feePerByte, wallet));

        }

        return dogeFee;

    }

    public LongFeeEstimateMapper(WalletFeeCalculator calculator, boolean useMaxAmount, DogeWallet wallet, BigDecimal amount) {
        this.calculator = calculator;
        this.useMaxAmount = useMaxAmount;
        this.wallet = wallet;
        this.amount = amount;
    }

    public Object apply(Object value) {
        return this.apply((Long) value);
    }
}
