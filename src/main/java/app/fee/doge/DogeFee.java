/*
 * Keeps a long fee per byte and an int level as an immutable value that Android can parcel.
 * writeToParcel emits a long and then an int; the creator reads them back in exactly that sequence
 * to rebuild the object. equals, hashCode and toString each use both fields.
 */
package app.fee.doge;

import android.os.Parcel;
import android.os.Parcelable;

import r0.s.c.j;

/**
 * Data type for DOGE fee
 */
public final class DogeFee implements Parcelable {

    public DogeFee(long feePerByte, int level) {
        this.feePerByte = feePerByte;
        this.level = level;
    }

    public final long feePerByte;
    public final int level;

    @Override
    public int describeContents() {
        // Returns zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        j.e(parcel, "parcel");
        // The long must come first; createFromParcel reads a long before the int.
        parcel.writeLong(this.feePerByte);
        parcel.writeInt(this.level);
    }

    public static final Creator<DogeFee> CREATOR = new DogeFeeCreator();
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DogeFee) {
                DogeFee that = (DogeFee) obj;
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
        // Long.hashCode gives (int)(v ^ (v >>> 32)), so feePerByte 100 and level 2 produce 100 *
        // 31 + 2 = 3102.
        int result = Long.hashCode(this.feePerByte);
        return ((result * 31)+Integer.hashCode(this.level));
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DogeFee(feePerByte=").append(this.feePerByte).append(", level=").append(this.level).append(")");
        return stringBuilder.toString();
    }

    public static final class DogeFeeCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            j.e(parcel, "in");
            // Left-to-right argument evaluation maps the long to feePerByte and the int to level.
            return new DogeFee(parcel.readLong(), parcel.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            // The returned array holds only nulls until filled.
            return new DogeFee[size];
        }
    }

}
