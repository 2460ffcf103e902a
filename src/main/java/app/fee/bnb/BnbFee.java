/*
 * Wraps a decimal fee amount and a level in an immutable Parcelable value. The fee travels through
 * the parcel as a Java-serialized object followed by the level as an int, and the creator reads
 * the same two values in that order. Equality, hashing and the text form all depend on both
 * fields.
 */
package app.fee.bnb;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import r0.s.c.j;

/**
 * Data type for BNB fee
 */
public final class BnbFee implements Parcelable {

    static {
        // The value is checked but not kept
        j.d(BigDecimal.valueOf(0.000375), "BigDecimal.valueOf(0.000375)");
    }

    public BnbFee(BigDecimal fee, int level) {
        j.e(fee, "fee");
        this.fee = fee;
        this.level = level;
    }

    public final BigDecimal fee;
    public final int level;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        j.e(parcel, "parcel");
        // BigDecimal is Serializable, so the whole object, scale included, goes into the parcel
        // and comes back through readSerializable in createFromParcel.
        parcel.writeSerializable(this.fee);
        parcel.writeInt(this.level);
    }

    public static final Creator<BnbFee> CREATOR = new BnbFeeCreator();
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BnbFee) {
                BnbFee that = (BnbFee) obj;
                if (j.a(this.fee, that.fee) && this.level == that.level) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        BigDecimal fee = this.fee;
        int result;
        // A null fee contributes 0; otherwise the fee hash is multiplied by 31 before the level is
        // added, so fee and level in swapped roles do not hash alike.
        result = ((fee!=null?fee.hashCode():0) * 31);
        return Integer.hashCode(this.level)+result;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BnbFee(fee=").append(this.fee).append(", level=").append(this.level).append(")");
        return stringBuilder.toString();
    }

    public static final class BnbFeeCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            j.e(parcel, "in");
            // The serialized object must be read before the int because that is the order
            // writeToParcel used; the cast relies on a BigDecimal having been written.
            return new BnbFee((BigDecimal) parcel.readSerializable(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new BnbFee[size];
        }
    }

}
