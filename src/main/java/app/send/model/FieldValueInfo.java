/*
 * Pairs a BigDecimal value with an isCrypto flag as an immutable Parcelable. writeToParcel writes
 * the value as a Serializable and then the flag as an int, and the creator reads them back in that
 * order. The no-argument constructor gives value ZERO and isCrypto true.
 */
package app.send.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import r0.s.c.j;

public final class FieldValueInfo implements Parcelable {
    public static final Parcelable.Creator<FieldValueInfo> CREATOR = new FieldValueInfoCreator();
    public final boolean isCrypto;
    public final BigDecimal value;

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FieldValueInfo) {
                FieldValueInfo fieldValueInfo = (FieldValueInfo) other;
                if (j.a(this.value, fieldValueInfo.value) && this.isCrypto == fieldValueInfo.isCrypto) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("FieldValueInfo(value=");
        sb.append(this.value);
        sb.append(", isCrypto=");
        sb.append(this.isCrypto);
        sb.append(")");
        return sb.toString();
    }

    public FieldValueInfo(BigDecimal value, boolean isCrypto) {
        j.e(value, "value");
        this.value = value;
        this.isCrypto = isCrypto;
    }

    // Bit 1 defaults the value to zero, bit 2 defaults isCrypto to true
    public FieldValueInfo(BigDecimal bigDecimal, boolean z, int i) {
        // Mask 3 gives (ZERO, true); mask 1 gives ZERO with the caller's flag; mask 2 keeps the
        // caller's value and forces true.
        this((i & 1) != 0 ? BigDecimal.ZERO : bigDecimal, (i & 2) != 0 ? true : z);
    }

    public FieldValueInfo() {
        // The null argument never reaches the two-argument constructor, because bit 1 of mask 3
        // replaces it with ZERO.
        this(null, false, 3);
    }

    @Override // java.lang.Object
    public int hashCode() {
        BigDecimal bigDecimal = this.value;
        int hashCode = (bigDecimal != null ? bigDecimal.hashCode() : 0) * 31;
        boolean z = this.isCrypto;
        int i2 = z ? 1 : 0;
        // The hash is value.hashCode() * 31 plus 1 when isCrypto is true; for example, ZERO and
        // true give 0 * 31 + 1 = 1.
        return hashCode + i2;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        j.e(parcel, "parcel");
        parcel.writeSerializable(this.value);
        parcel.writeInt(this.isCrypto ? 1 : 0);
    }

    public static final class FieldValueInfoCreator implements Parcelable.Creator<FieldValueInfo> {
        public FieldValueInfoCreator() {
        }

        public FieldValueInfo createFromParcel(Parcel parcel) {
            j.e(parcel, "in");
            // Reads value then flag, matching the write order in writeToParcel.
            return new FieldValueInfo((BigDecimal) parcel.readSerializable(), parcel.readInt() != 0);
        }

        public FieldValueInfo[] newArray(int size) {
            return new FieldValueInfo[size];
        }
    }
}
