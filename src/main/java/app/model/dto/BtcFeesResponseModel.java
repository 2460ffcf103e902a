/*
 * Holds one fee level with its per-byte fee, read from JSON and passed between Android components
 * as a Parcelable. Equality, hashing and text are all based on the values of both fields.
 */
package app.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import r0.s.c.j;

public final class BtcFeesResponseModel implements Parcelable {
    public static final Parcelable.Creator<BtcFeesResponseModel> CREATOR = new Creator();
    @Expose
    @SerializedName("feePerByte")
    private final int feePerByte;
    @Expose
    @SerializedName("level")
    private final String level;

    /**
     * Reads the fields in the order writeToParcel writes them, string then int; changing one order
     * without the other corrupts the value.
     */
    public static final class Creator implements Parcelable.Creator {
        public Object createFromParcel(Parcel in) {
            j.e(in, "in");
            return new BtcFeesResponseModel(in.readString(), in.readInt());
        }

        /**
         * Returns an array of nulls of the given size.
         */
        public Object[] newArray(int i) {
            return new BtcFeesResponseModel[i];
        }
    }

    public BtcFeesResponseModel(String level, int feePerByte) {
        j.e(level, "level");
        this.level = level;
        this.feePerByte = feePerByte;
    }

    public final int getFeePerByte() {
        return this.feePerByte;
    }

    /**
     * 0 means no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BtcFeesResponseModel) && j.a(this.level, ((BtcFeesResponseModel) obj).level) && this.feePerByte == ((BtcFeesResponseModel) obj).feePerByte;
        }
        return true;
    }

    public int hashCode() {
        String str = this.level;
        // The hash is 31 times the level's hash plus the fee. For example, level "a" (hash 97) and
        // fee 5 give 97*31+5 = 3012. A null level counts as 0.
        return Integer.hashCode(this.feePerByte) + ((str != null ? str.hashCode() : 0) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("BtcFeesResponseModel(level=");
        builder.append(this.level);
        builder.append(", feePerByte=");
        builder.append(this.feePerByte);
        builder.append(")");
        return builder.toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        j.e(parcel, "parcel");
        parcel.writeString(this.level);
        parcel.writeInt(this.feePerByte);
    }
}
