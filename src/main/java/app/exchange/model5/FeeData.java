/*
 * Gson-mapped fee parameters held as BigInteger: a per-byte fee plus a gas price and a gas limit.
 * Any of the three is null when its key is absent, so check before doing arithmetic.
 */
package app.exchange.model5;

import java.math.BigInteger;
import com.google.gson.annotations.SerializedName;

public final class FeeData {

    @SerializedName("fee_per_byte")
    private final BigInteger feePerByte = null;

    @SerializedName("gas_price")
    private final BigInteger gasPrice = null;

    @SerializedName("gas_limit")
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
