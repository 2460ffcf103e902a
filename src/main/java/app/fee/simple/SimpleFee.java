/*
 * Pairs a long fee per byte with an int level in an immutable Parcelable that writes a long then
 * an int and reads them back in that order. Object's equals and hashCode are kept, so equality is
 * by reference only.
 */
package app.fee.simple;

import android.os.Parcel;
import android.os.Parcelable;

import r0.s.c.j;

/**
 * Data type for simple fee
 */
public final class SimpleFee implements Parcelable {

    public SimpleFee(long feePerByte, int level) {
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
        // Must stay in step with createFromParcel, which reads a long before the int.
        parcel.writeLong(this.feePerByte);
        parcel.writeInt(this.level);
    }

    public static final Creator<SimpleFee> CREATOR = new SimpleFeeCreator();

    public static final class SimpleFeeCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            j.e(parcel, "in");
            return new SimpleFee(parcel.readLong(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new SimpleFee[size];
        }
    }

}
