/*
 * Carries a transfer's sender, memo, quantity and recipient as four strings. Gson annotations map
 * each field to a JSON key of the same name, and the class can be written to and read from an
 * Android Parcel. The creator reads the four strings back in the order writeToParcel writes them
 * (from, memo, quantity, to), which is also the constructor's parameter order.
 */
package app.eos.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class EosTransferModel implements Parcelable {
    public static final Parcelable.Creator<EosTransferModel> CREATOR = new TransferModelCreator();
    /**
     * SerializedName fixes the JSON key, so renaming the Java field does not change the JSON;
     * Expose matters only when Gson is built to exclude fields without that annotation.
     */
    @SerializedName("from")
    @Expose
    private final String from;
    @SerializedName("memo")
    @Expose
    private String memo;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("to")
    @Expose
    private final String to;

    public static final class TransferModelCreator implements Parcelable.Creator<EosTransferModel> {
        @Override
        public EosTransferModel createFromParcel(Parcel in) {
            j.e(in, "in");
            // The four reads consume strings in write order, and their positions must match the
            // constructor's from, memo, quantity, to; swapping two arguments would silently
            // exchange their values.
            return new EosTransferModel(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public EosTransferModel[] newArray(int size) {
            return new EosTransferModel[size];
        }
    }

    /**
     * Same class, then all four fields compared through j.a in declaration order.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof EosTransferModel) && j.a(this.from, ((EosTransferModel) other).from) && j.a(this.memo, ((EosTransferModel) other).memo) && j.a(this.quantity, ((EosTransferModel) other).quantity) && j.a(this.to, ((EosTransferModel) other).to)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Uses 31-multiplier hashing over from, memo, quantity, to, with a null field contributing 0;
     * for example, if only to is non-null, the result is just to.hashCode().
     */
    public int hashCode() {
        int result = 0;
        String from = this.from;
        int hashCode = (from != null ? from.hashCode() : 0) * 31;
        String memo = this.memo;
        int result2 = (hashCode + (memo != null ? memo.hashCode() : 0)) * 31;
        String quantity = this.quantity;
        int hashCode2 = (result2 + (quantity != null ? quantity.hashCode() : 0)) * 31;
        String to = this.to;
        if (to != null) {
            result = to.hashCode();
        }
        return hashCode2 + result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EosTransferModel(from=");
        sb.append(this.from);
        sb.append(", memo=");
        sb.append(this.memo);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(", to=");
        sb.append(this.to);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Each argument is passed to j.e with its name before assignment.
     */
    public EosTransferModel(String from, String memo, String quantity, String to) {
        j.e(from, "from");
        j.e(memo, "memo");
        j.e(quantity, "quantity");
        j.e(to, "to");
        this.from = from;
        this.memo = memo;
        this.quantity = quantity;
        this.to = to;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the write order here defines the parcel layout the creator expects.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        j.e(parcel, "parcel");
        parcel.writeString(this.from);
        parcel.writeString(this.memo);
        parcel.writeString(this.quantity);
        parcel.writeString(this.to);
    }
}
