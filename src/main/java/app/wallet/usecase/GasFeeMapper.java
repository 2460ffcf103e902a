/*
 * Turns a gas price into a transfer fee, first storing the price on the shared WalletFeeCalculator
 * and overwriting any earlier feeData there.
 */
package app.wallet.usecase;

import app.model.tx.ChainConstants;
import app.wallet.fee.Fee;
import java.math.BigDecimal;
import java.math.BigInteger;

public final class GasFeeMapper<T, R> implements o0.b.d0.j {
    public final WalletFeeCalculator feeCalculator;
    public final boolean subtractFee;
    public final BigDecimal amount;

    public GasFeeMapper(WalletFeeCalculator walletFeeCalculator, boolean subtractFee, BigDecimal amount) {
        this.feeCalculator = walletFeeCalculator;
        this.subtractFee = subtractFee;
        this.amount = amount;
    }

    @Override // o0.b.d0.j
    public final Object apply(Object obj) {
        BigInteger bigInteger = (BigInteger) obj;
        r0.s.c.j.e(bigInteger, "gasPrice");
        this.feeCalculator.feeData = new WalletFeeCalculator.FeeData.Eth(bigInteger);
        Fee.EthFee ethFee = Fee.EthFee.EMPTY;
        BigInteger bigInteger2 = Fee.EthFee.Companion.getTRANSFER_GAS_LIMIT();
        // The fee is gasPrice times the transfer gas limit divided by WEI_PER_ETHER, kept to 18
        // decimals with rounding mode 3 (ROUND_FLOOR); for example, a price of 2 and a limit of 3
        // give 6 before the division.
        BigDecimal bigDecimal = new BigDecimal(bigInteger).multiply(new BigDecimal(bigInteger2));
        BigDecimal divide = bigDecimal.divide(new BigDecimal(ChainConstants.WEI_PER_ETHER), 18, 3);
        // With subtractFee the first argument is the amount minus the fee, for example 1.5 minus
        // 0.25 gives 1.25; otherwise the full amount is passed.
        return this.subtractFee ? new Fee.XdcFee(this.amount.subtract(divide), bigInteger, bigInteger2, divide) : new Fee.XdcFee(this.amount, bigInteger, bigInteger2, divide);
    }
}
