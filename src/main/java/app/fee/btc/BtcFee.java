/*
 * Carries an integer fee per byte and a level as an immutable value that can cross process or
 * component boundaries in a Parcel. The parcel holds two ints, feePerByte then level, and the
 * nested creator rebuilds the object by reading them in that order; equals, hashCode and toString
 * all cover both fields.
 */
package app.fee.btc;

import android.os.Parcel;
import android.os.Parcelable;

import r0.s.c.j;

/**
 * Data type for Bitcoin fee
 */
public final class BtcFee implements Parcelable {

    public BtcFee(int feePerByte, int level) {
        this.feePerByte = feePerByte;
        this.level = level;
    }

    public final int feePerByte;
    public final int level;

    @Override
    public int describeContents() {
        // No file descriptors are included, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        j.e(parcel, "parcel");
        parcel.writeInt(this.feePerByte);
        parcel.writeInt(this.level);
    }

    public static final Creator<BtcFee> CREATOR = new BtcFeeCreator();
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BtcFee) {
                BtcFee that = (BtcFee) obj;
                if (this.feePerByte == that.feePerByte && this.level == that.level) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns its argument, so feePerByte 5 with level 1 gives 5 * 31 + 1 =
        // 156.
        int result = Integer.hashCode(this.feePerByte);
        return ((result * 31)+Integer.hashCode(this.level));
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BtcFee(feePerByte=").append(this.feePerByte).append(", level=").append(this.level).append(")");
        return stringBuilder.toString();
    }

    public static final class BtcFeeCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            j.e(parcel, "in");
            // Arguments are read left to right, first into feePerByte and then into level,
            // mirroring writeToParcel.
            return new BtcFee(parcel.readInt(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            // Every element of the new array starts as null.
            return new BtcFee[size];
        }
    }

}
