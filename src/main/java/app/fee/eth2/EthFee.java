/*
 * Models a gas-style fee as a gas price, a gas limit and a level, and converts the product of
 * price and limit into a decimal amount by dividing by ChainConstants.WEI_PER_ETHER. The value is
 * immutable and Parcelable: both big integers are written as serialized objects before the level,
 * and the creator reads them back in the same order. equals and hashCode cover all three fields.
 */
package app.fee.eth2;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.BigInteger;

import app.model.tx.ChainConstants;
import r0.s.c.j;

/**
 * Data type for ETH fee
 */
public final class EthFee implements Parcelable {
    /**
     * A named null constant, so callers that compare or pass it are dealing with null.
     */
    public static final EthFee NO_FEE = null;

    public static final BigInteger MIN_GAS_LIMIT = new BigInteger("21000"); // 0x5208

    /**
     * The constructor does not check gasLimit against this constant or MIN_GAS_LIMIT; any range
     * check happens in the caller.
     */
    public static final BigInteger MAX_GAS_LIMIT = new BigInteger("250000");

    public EthFee(BigInteger gasPrice, BigInteger gasLimit, int level) {
        j.e(gasPrice, "gasPrice");
        j.e(gasLimit, "gasLimit");
        this.gasPrice = gasPrice;
        this.gasLimit = gasLimit;
        this.level = level;
    }

    public final BigInteger gasPrice;
    public final BigInteger gasLimit;
    public final int level;

    public final BigDecimal getFeeInEth() {
        // Multiplies exactly, with no rounding; for example, a gas price of 250000000 and a gas
        // limit of 21000 give 5250000000000.
        BigDecimal feeWei = new BigDecimal(this.gasPrice).multiply(new BigDecimal(this.gasLimit));
        BigInteger weiPerEther = ChainConstants.WEI_PER_ETHER;
        j.d(weiPerEther, "Constants.WHEI");
        // Keeps 18 decimal places and uses rounding mode 3, which BigDecimal defines as
        // ROUND_FLOOR, so any digits past the 18th are dropped toward negative infinity.
        BigDecimal feeEth = feeWei.divide(new BigDecimal(weiPerEther), 18, 3);
        j.d(feeEth, "gasPrice.toBigDecimal()\n…, BigDecimal.ROUND_FLOOR)");
        return feeEth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        j.e(parcel, "parcel");
        // The order gasPrice, gasLimit, level must match the reads in createFromParcel.
        parcel.writeSerializable(this.gasPrice);
        parcel.writeSerializable(this.gasLimit);
        parcel.writeInt(this.level);
    }

    public static final Creator<EthFee> CREATOR = new EthFeeCreator();
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EthFee) {
                EthFee that = (EthFee) obj;
                if (j.a(this.gasPrice, that.gasPrice) && j.a(this.gasLimit, that.gasLimit) && this.level == that.level) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        BigInteger gasPrice = this.gasPrice;
        // Folds the fields in the order gasPrice, gasLimit, level, multiplying by 31 after each of
        // the first two, which gives (gasPriceHash * 31 + gasLimitHash) * 31 + level; a null field
        // counts as 0.
        int result = (gasPrice!=null?gasPrice.hashCode():0) * 31;
        BigInteger gasLimit = this.gasLimit;
        result = (result + (gasLimit!=null?gasLimit.hashCode():0)) * 31;
        return Integer.hashCode(this.level) + result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EthFee(gasPrice=").append(this.gasPrice).append(", gasLimit=").append(this.gasLimit).append(", level=").append(this.level).append(")");
        return stringBuilder.toString();
    }

    public static final class EthFeeCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            j.e(parcel, "in");
            // The two serialized reads fill gasPrice and then gasLimit; swapping them would
            // silently exchange price and limit.
            return new EthFee((BigInteger) parcel.readSerializable(), (BigInteger) parcel.readSerializable(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new EthFee[size];
        }
    }

}
