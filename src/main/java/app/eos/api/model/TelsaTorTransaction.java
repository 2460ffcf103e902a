/*
 * Parcelable, Gson-annotated value holding from and receiver names, stake net and CPU quantity
 * strings and a transfer flag. The quantities are kept exactly as given and compared as text.
 * writeToParcel and the CREATOR must agree on field order, and equals, hashCode and toString cover
 * all five fields.
 */
package app.eos.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TelsaTorTransaction implements Parcelable {
    public static final Parcelable.Creator<TelsaTorTransaction> CREATOR = new StakeCreator();
    @Expose
    @SerializedName("from")
    private final String from;
    @Expose
    @SerializedName("receiver")
    private final String receiver;
    /**
     * Declared before the net field, but the constructor and the parcel both put net first, so
     * follow the constructor, not this declaration order, when adding arguments.
     */
    @Expose
    @SerializedName("stake_cpu_quantity")
    private final String stakeCpuQuantity;
    @Expose
    @SerializedName("stake_net_quantity")
    private final String stakeNetQuantity;
    @Expose
    @SerializedName("transfer")
    private final boolean transfer;

    public static final class StakeCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            boolean transfer;
            String readString = in.readString();
            String readString2 = in.readString();
            String readString3 = in.readString();
            String readString4 = in.readString();
            // The boolean travels as an int: writeToParcel writes 1 or 0, and any nonzero value
            // reads back as true.
            if (in.readInt() != 0) {
                transfer = true;
            } else {
                transfer = false;
            }
            // The four strings were read in write order (from, receiver, net, cpu), which matches
            // the constructor's parameters. Swapping two reads would exchange values with no
            // error, since all four are strings.
            return new TelsaTorTransaction(readString, readString2, readString3, readString4, transfer);
        }

        @Override
        public Object[] newArray(int size) {
            return new TelsaTorTransaction[size];
        }
    }

    public TelsaTorTransaction(String from, String receiver, String stakeNetQuantity, String stakeCpuQuantity, boolean transfer) {
        this.from = from;
        this.receiver = receiver;
        this.stakeNetQuantity = stakeNetQuantity;
        this.stakeCpuQuantity = stakeCpuQuantity;
        this.transfer = transfer;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TelsaTorTransaction) {
                TelsaTorTransaction telsaTorTransaction = (TelsaTorTransaction) o;
                // Quantity strings compare as text, so 1.0000 and 1.0 differ even though they name
                // the same number.
                if (Objects.equals(this.from, telsaTorTransaction.from) && Objects.equals(this.receiver, telsaTorTransaction.receiver) && Objects.equals(this.stakeNetQuantity, telsaTorTransaction.stakeNetQuantity) && Objects.equals(this.stakeCpuQuantity, telsaTorTransaction.stakeCpuQuantity)) {
                    if (this.transfer == telsaTorTransaction.transfer) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String from = this.from;
        int i = 0;
        int hashCode = (from != null ? from.hashCode() : 0) * 31;
        String receiver = this.receiver;
        int hashCode2 = (hashCode + (receiver != null ? receiver.hashCode() : 0)) * 31;
        String stakeNetQuantity = this.stakeNetQuantity;
        int hashCode3 = (hashCode2 + (stakeNetQuantity != null ? stakeNetQuantity.hashCode() : 0)) * 31;
        String stakeCpuQuantity = this.stakeCpuQuantity;
        if (stakeCpuQuantity != null) {
            i = stakeCpuQuantity.hashCode();
        }
        int hashCode4 = (hashCode3 + i) * 31;
        // Five-field 31-multiplier fold with null strings counted as 0: all four strings null and
        // transfer true give ((((0)*31+0)*31+0)*31+0)*31 + 1 = 1.
        return hashCode4 + (this.transfer ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TelsaTorTransactionModel(from=");
        sb.append(this.from);
        sb.append(", receiver=");
        sb.append(this.receiver);
        sb.append(", stake_net_quantity=");
        sb.append(this.stakeNetQuantity);
        sb.append(", stake_cpu_quantity=");
        sb.append(this.stakeCpuQuantity);
        sb.append(", transfer=");
        sb.append(this.transfer);
        sb.append(")");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.from);
        parcel.writeString(this.receiver);
        parcel.writeString(this.stakeNetQuantity);
        parcel.writeString(this.stakeCpuQuantity);
        // Written last, so the Creator reads it after the four strings.
        parcel.writeInt(this.transfer ? 1 : 0);
    }
}
