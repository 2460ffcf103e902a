package app.wallet.usecase;

import app.wallet.fee.Fee;
import app.wallet.model3.BtcvWallet;
import java.math.BigDecimal;

public final class TonFeeEstimateMapper<T, R> implements o0.b.d0.j {

    public final WalletFeeCalculator calculator;
    public final boolean useMaxAmount;
    public final BtcvWallet wallet;
    public final BigDecimal amount;

    /**
     * The calculator receives the full Long rate and the wallet. Only the fee record gets the rate
     * narrowed to int.
     */
    public final Fee.BtcvFee apply(Long feePerByte) {

        Fee.BtcvFee btcvFee;

        if (useMaxAmount) {

            kotlin.Pair estimate = this.calculator.calculateBtcvFee.calculateAmounts(feePerByte, wallet);
            // With useMaxAmount, y is the amount and z the fee. A rate above Integer.MAX_VALUE
            // wraps when narrowed to int.
            btcvFee = new Fee.BtcvFee((BigDecimal) estimate.getFirst(), (int) feePerByte.longValue(), (BigDecimal) estimate.getSecond());

        } else {

            // Otherwise the requested amount is kept and only the fee is estimated.
            btcvFee = new Fee.BtcvFee(
                    amount,
                    (int) feePerByte.longValue(),
                    this.calculator.calculateBtcvFee.calculateFee(amount, feePerByte, wallet));

        }

        return btcvFee;
    }

    public TonFeeEstimateMapper(WalletFeeCalculator calculator, boolean useMaxAmount, BtcvWallet wallet, BigDecimal amount) {
        this.calculator = calculator;
        this.useMaxAmount = useMaxAmount;
        this.wallet = wallet;
        this.amount = amount;
    }

    public Object apply(Object value) {
        return this.apply((Long) value);
    }

}
