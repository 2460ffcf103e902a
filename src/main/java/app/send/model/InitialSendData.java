/*
 * Immutable triple of address, amount and memo that is passed between components as a Parcelable.
 * The constructor puts all three through j.e. writeToParcel writes address, amount and memo in
 * that order, and the creator reads them back in the same order straight into the constructor.
 * equals, hashCode and toString cover all three fields.
 */
package app.send.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import r0.s.c.j;

public final class InitialSendData implements Parcelable {
    public static final Parcelable.Creator<InitialSendData> CREATOR = new InitialSendDataCreator();
    public final String address;
    public final BigDecimal amount;
    public final String memo;

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InitialSendData) {
                InitialSendData initialSendData = (InitialSendData) other;
                if (j.a(this.address, initialSendData.address) && j.a(this.amount, initialSendData.amount) && j.a(this.memo, initialSendData.memo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String address = this.address;
        int i = 0;
        // Same 31-multiplier fold as the other models: (address hash * 31 + amount hash) * 31 +
        // memo hash, with 0 standing in for a null field.
        int addressHash = (address != null ? address.hashCode() : 0) * 31;
        BigDecimal amount = this.amount;
        int amountHash = (addressHash + (amount != null ? amount.hashCode() : 0)) * 31;
        String memo = this.memo;
        if (memo != null) {
            i = memo.hashCode();
        }
        return amountHash + i;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("InitialSendData(address=");
        sb.append(this.address);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", memo=");
        sb.append(this.memo);
        sb.append(")");
        return sb.toString();
    }

    public InitialSendData(String address, BigDecimal amount, String memo) {
        j.e(address, "address");
        j.e(amount, "amount");
        j.e(memo, "memo");
        this.address = address;
        this.amount = amount;
        this.memo = memo;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        j.e(parcel, "parcel");
        parcel.writeString(this.address);
        // The amount goes in as a Serializable between the two strings, and createFromParcel casts
        // it back to BigDecimal in that same position.
        parcel.writeSerializable(this.amount);
        parcel.writeString(this.memo);
    }

    public static final class InitialSendDataCreator implements Parcelable.Creator<InitialSendData> {
        public InitialSendDataCreator() {
        }

        @Override // android.os.Parcelable.Creator
        public InitialSendData createFromParcel(Parcel parcel) {
            j.e(parcel, "in");
            // Reordering any of these three reads would assign values to the wrong constructor
            // parameters, because all three follow the write order exactly.
            return new InitialSendData(parcel.readString(), (BigDecimal) parcel.readSerializable(), parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public InitialSendData[] newArray(int size) {
            return new InitialSendData[size];
        }
    }
}
