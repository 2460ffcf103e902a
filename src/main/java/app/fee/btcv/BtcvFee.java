/*
 * Stores a long fee per byte with an int level as an immutable Parcelable value. The parcel layout
 * is a long followed by an int, and the creator reads a long then an int, so changing either
 * field's type means changing both methods together. Equality and hashing compare both fields.
 */
package app.fee.btcv;

import android.os.Parcel;
import android.os.Parcelable;

import r0.s.c.j;

/**
 * Data type for BTCV fee
 */
public final class BtcvFee implements Parcelable {

    public BtcvFee(long feePerByte, int level) {
        this.feePerByte = feePerByte;
        this.level = level;
    }

    public final long feePerByte;
    public final int level;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        j.e(parcel, "parcel");
        // Writing a long here means the reader must use readLong; reading an int instead would
        // misalign level.
        parcel.writeLong(this.feePerByte);
        parcel.writeInt(this.level);
    }

    public static final Creator<BtcvFee> CREATOR = new BtcvFeeCreator();
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BtcvFee) {
                BtcvFee that = (BtcvFee) obj;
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
        // Long.hashCode folds the value as (int)(v ^ (v >>> 32)); for feePerByte 10 that is 10,
        // and with level 3 the result is 10 * 31 + 3 = 313.
        int result = Long.hashCode(this.feePerByte);
        return ((result * 31)+Integer.hashCode(this.level));
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BtcvFee(feePerByte=").append(this.feePerByte).append(", level=").append(this.level).append(")");
        return stringBuilder.toString();
    }

    public static final class BtcvFeeCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            j.e(parcel, "in");
            // Reads in write order: the long first, then the int.
            return new BtcvFee(parcel.readLong(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            // Creates an empty, all-null array of the given length.
            return new BtcvFee[size];
        }
    }

}
