/*
 * Parcelable, Gson-annotated value holding a payer, a receiver and a byte count, serialized under
 * payer, receiver and bytes. It crosses Android component boundaries through writeToParcel and the
 * CREATOR, which must read fields back in exactly the order they were written. equals, hashCode
 * and toString cover all three fields.
 */
package app.eos.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class EosTorvaFenTransaction implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so removing
     * or renaming it breaks unparceling.
     */
    public static final Parcelable.Creator<EosTorvaFenTransaction> CREATOR = new TorvaFenCreator();
    @Expose
    @SerializedName("bytes")
    private final int bytes;
    @Expose
    @SerializedName("payer")
    private final String payer;
    @Expose
    @SerializedName("receiver")
    private final String receiver;

    public static final class TorvaFenCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so this reads payer, then receiver, then
            // bytes. That matches both the write order in writeToParcel and the constructor's
            // parameter order, and reordering either side would swap values silently.
            return new EosTorvaFenTransaction(in.readString(), in.readString(), in.readInt());
        }

        @Override
        public Object[] newArray(int size) {
            return new EosTorvaFenTransaction[size];
        }
    }

    public EosTorvaFenTransaction(String payer, String receiver, int bytes) {
        this.payer = payer;
        this.receiver = receiver;
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof EosTorvaFenTransaction) {
                EosTorvaFenTransaction eosTorvaFenTransaction = (EosTorvaFenTransaction) o;
                if (Objects.equals(this.payer, eosTorvaFenTransaction.payer) && Objects.equals(this.receiver, eosTorvaFenTransaction.receiver)) {
                    if (this.bytes == eosTorvaFenTransaction.bytes) {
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
        String payer = this.payer;
        int i = 0;
        // Standard 31-multiplier fold with null strings counted as 0: for payer null, receiver
        // null and bytes 5 the result is (0*31 + 0)*31 + 5 = 5.
        int hashCode = (payer != null ? payer.hashCode() : 0) * 31;
        String receiver = this.receiver;
        if (receiver != null) {
            i = receiver.hashCode();
        }
        return Integer.hashCode(this.bytes) + ((hashCode + i) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EosTorvaFenTransactionModel(payer=");
        sb.append(this.payer);
        sb.append(", receiver=");
        sb.append(this.receiver);
        sb.append(", bytes=");
        sb.append(this.bytes);
        sb.append(")");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.payer);
        parcel.writeString(this.receiver);
        parcel.writeInt(this.bytes);
    }
}
