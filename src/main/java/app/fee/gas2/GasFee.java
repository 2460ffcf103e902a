/*
 * Holds a gas price, a gas limit and a level as an immutable Parcelable value, and turns price
 * times limit into a decimal by dividing by ChainConstants.WEI_PER_ETHER. The parcel carries the
 * two big integers as serialized objects followed by the int level, read back in the same order.
 * Because equals, hashCode and toString are not overridden, two instances with equal fields are
 * still unequal, and the text form is Object's.
 */
package app.fee.gas2;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.BigInteger;

import app.model.tx.ChainConstants;
import r0.s.c.j;

public final class GasFee implements Parcelable {

    public static final Creator<GasFee> CREATOR = new GasFeeCreator();
    public static final GasFee NO_FEE = null;
    /**
     * With the defaults, the price times limit product in getFeeInEth is 250000000 * 21000 =
     * 5250000000000 before division.
     */
    public static final BigInteger
        DEFAULT_GAS_PRICE = new BigInteger("250000000"),
        DEFAULT_GAS_LIMIT = new BigInteger("21000");
    static {
        // The value is created but not kept
        new BigInteger("250000");
    }
    public final BigInteger gasPrice, gasLimit;
    public final int level;

    public GasFee(BigInteger gasPrice, BigInteger gasLimit, int level) {
        j.e(gasPrice, "gasPrice");
        j.e(gasLimit, "gasLimit");
        this.gasPrice = gasPrice;
        this.gasLimit = gasLimit;
        this.level = level;
    }

    public final BigDecimal getFeeInEth() {
        BigDecimal feeWei = new BigDecimal(this.gasPrice).multiply(new BigDecimal(this.gasLimit));
        BigInteger weiPerEther = ChainConstants.WEI_PER_ETHER;
        j.d(weiPerEther, "Constants.WHEI");
        // Scale 18 with rounding mode 3 (ROUND_FLOOR) truncates anything beyond 18 decimal places
        // toward negative infinity.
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
        // createFromParcel depends on this order: price, then limit, then level.
        parcel.writeSerializable(this.gasPrice);
        parcel.writeSerializable(this.gasLimit);
        parcel.writeInt(this.level);
    }

    public static final class GasFeeCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            j.e(parcel, "in");
            return new GasFee(
                (BigInteger)parcel.readSerializable(),
                (BigInteger)parcel.readSerializable(),
                parcel.readInt()
            );
        }

        @Override
        public Object[] newArray(int size) {
            // Slots are null until filled.
            return new GasFee[size];
        }
    }

}
