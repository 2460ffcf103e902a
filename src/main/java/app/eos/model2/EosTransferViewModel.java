/*
 * Holds the same four transfer fields as the string model, but with quantity as a BigDecimal, and
 * supports Android parcelling. Only from is final; memo, quantity and to are public and can be
 * reassigned after construction. The parcel layout is from, memo, quantity as a Serializable, then
 * to, and the creator reads in that order into the constructor.
 */
package app.eos.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import r0.s.c.j;

public final class EosTransferViewModel implements Parcelable {
    public static final Parcelable.Creator<EosTransferViewModel> CREATOR = new TransferViewModelCreator();
    public final String from;
    /**
     * These three fields stay mutable, and equals and hashCode read them, so changing one while
     * the instance is stored as a key in a hash-based collection makes that entry unreachable.
     */
    public String memo;
    public BigDecimal quantity;
    public String to;

    public static final class TransferViewModelCreator implements Parcelable.Creator<EosTransferViewModel> {
        @Override
        public EosTransferViewModel createFromParcel(Parcel in) {
            j.e(in, "in");
            // The BigDecimal is read with readSerializable at the third position, matching
            // writeSerializable in writeToParcel; reordering either side breaks the read.
            return new EosTransferViewModel(in.readString(), in.readString(), (BigDecimal) in.readSerializable(), in.readString());
        }

        @Override
        public EosTransferViewModel[] newArray(int size) {
            return new EosTransferViewModel[size];
        }
    }

    /**
     * Same instance, else same class and all four fields equal through j.a.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof EosTransferViewModel) && j.a(this.from, ((EosTransferViewModel) other).from) && j.a(this.memo, ((EosTransferViewModel) other).memo) && j.a(this.quantity, ((EosTransferViewModel) other).quantity) && j.a(this.to, ((EosTransferViewModel) other).to)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds from, memo, quantity and to with multiplier 31, with nulls counting as 0; because the
     * fields are mutable, the result can change over the object's lifetime.
     */
    public int hashCode() {
        int result = 0;
        String from = this.from;
        int hashCode = (from != null ? from.hashCode() : 0) * 31;
        String memo = this.memo;
        int result2 = (hashCode + (memo != null ? memo.hashCode() : 0)) * 31;
        BigDecimal quantity = this.quantity;
        int hashCode2 = (result2 + (quantity != null ? quantity.hashCode() : 0)) * 31;
        String to = this.to;
        if (to != null) {
            result = to.hashCode();
        }
        return hashCode2 + result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EosTransferViewModel(from=");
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
     * Each argument, including quantity, is passed to j.e with its name before being stored.
     */
    public EosTransferViewModel(String from, String memo, BigDecimal quantity, String to) {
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
     * The write order must mirror the creator: string, string, Serializable, string.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        j.e(parcel, "parcel");
        parcel.writeString(this.from);
        parcel.writeString(this.memo);
        parcel.writeSerializable(this.quantity);
        parcel.writeString(this.to);
    }
}
