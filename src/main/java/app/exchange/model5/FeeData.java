package app.exchange.model5;

import java.math.BigInteger;

/**
 * All three are whole-number BigInteger values, and any of them may be null, so check each before
 * use.
 */
public final class FeeData {

    @b.i.d.u.c("fee_per_byte")
    private final BigInteger feePerByte = null;

    @b.i.d.u.c("gas_price")
    private final BigInteger gasPrice = null;

    @b.i.d.u.c("gas_limit")
    private final BigInteger gasLimit = null;

    public final BigInteger getFeePerByte() {
        return this.feePerByte;
    }

    public final BigInteger getGasLimit() {
        return this.gasLimit;
    }

    public final BigInteger getGasPrice() {
        return this.gasPrice;
    }
}
