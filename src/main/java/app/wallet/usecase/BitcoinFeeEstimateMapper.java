package app.wallet.usecase;

import app.wallet.fee.Fee;
import app.wallet.model3.BtcWallet;
import java.math.BigDecimal;

public final class BitcoinFeeEstimateMapper<T, R> implements o0.b.d0.j {

    public final WalletFeeCalculator calculator;
    public final boolean useMaxAmount;
    public final BtcWallet wallet;
    public final BigDecimal amount;

    /**
     * The same wallet goes to both calculator calls, so the estimate is computed for that wallet.
     */
    public final Fee.BtcFee apply(Integer feePerByte) {

        Fee.BtcFee btcFee;

        // With useMaxAmount, y becomes the amount and z the fee, matching the argument order used
        // in the else branch.
        if (useMaxAmount) {

            kotlin.Pair btcEstimate = this.calculator.calculateBtcFee.computeMaxAmount(feePerByte, wallet);
            btcFee = new Fee.BtcFee((BigDecimal) btcEstimate.getFirst(), feePerByte, (BigDecimal) btcEstimate.getSecond());

        } else {

            // Otherwise the requested amount is kept and only the fee is estimated for it.
            btcFee = new Fee.BtcFee(
                    this.amount,
                    feePerByte,
                    this.calculator.calculateBtcFee.estimateFee(amount, feePerByte, wallet));

        }

        return btcFee;

    }


    public BitcoinFeeEstimateMapper(WalletFeeCalculator calculator, boolean useMaxAmount, BtcWallet wallet, BigDecimal amount) {
        this.calculator = calculator;
        this.useMaxAmount = useMaxAmount;
        this.wallet = wallet;
        this.amount = amount;
    }

    public Object apply(Object value) {
        return this.apply((Integer) value);
    }
}
