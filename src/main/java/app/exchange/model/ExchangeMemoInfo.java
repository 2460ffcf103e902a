/*
 * Parcelable holder of two BigDecimal amounts and a memo string. It has no value-equality
 * overrides, so instances compare by identity. The amounts are parcelled through Java
 * serialization and the memo as a string, and the creator must read them back in the same order.
 */
package app.exchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public final class ExchangeMemoInfo implements Parcelable {
    /**
     * Android unparcels through this field, which it finds by name; it must stay public, static
     * and named CREATOR.
     */
    public static final Parcelable.Creator<ExchangeMemoInfo> CREATOR = new ExchangeMemoInfoCreator();
    public final BigDecimal amountFrom;
    public final BigDecimal amountTo;
    public final String memo;

    public ExchangeMemoInfo(BigDecimal amountFrom, BigDecimal amountTo, String memo) {
        this.amountFrom = amountFrom;
        this.amountTo = amountTo;
        this.memo = memo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(this.amountFrom);
        parcel.writeSerializable(this.amountTo);
        // writeString is paired with readString in the creator; mixing in the serializable calls
        // would misread the stream. A null memo round-trips as null.
        parcel.writeString(this.memo);
    }

    public static final class ExchangeMemoInfoCreator implements Parcelable.Creator<ExchangeMemoInfo> {
        @Override
        public ExchangeMemoInfo createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the two amount reads come before the memo
            // read, as they were written.
            return new ExchangeMemoInfo((BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable(), parcel.readString());
        }

        @Override
        public ExchangeMemoInfo[] newArray(int i) {
            return new ExchangeMemoInfo[i];
        }
    }
}
