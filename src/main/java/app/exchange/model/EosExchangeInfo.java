/*
 * Immutable Parcelable holding two BigDecimal amounts and a memo string, with value equality over
 * all three fields. The amounts are parcelled by Java serialization and the memo as a plain
 * string. The creator must read them back with matching calls in the same order.
 */
package app.exchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

public final class EosExchangeInfo implements Parcelable {
    /**
     * This field must remain public, static and named CREATOR, because Android finds it by
     * reflection to recreate instances.
     */
    public static final Parcelable.Creator<EosExchangeInfo> CREATOR = new EosExchangeInfoCreator();
    public final BigDecimal amountFrom;
    public final BigDecimal amountTo;
    public final String memo;

    public EosExchangeInfo(BigDecimal amountFrom, BigDecimal amountTo, String memo) {
        this.amountFrom = amountFrom;
        this.amountTo = amountTo;
        this.memo = memo;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EosExchangeInfo(amountFrom=");
        builder.append(this.amountFrom);
        builder.append(", amountTo=");
        builder.append(this.amountTo);
        builder.append(", memo=");
        builder.append(this.memo);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // 31-multiplier hash with null as 0. With only memo set, the result equals
        // memo.hashCode().
        int result = (this.amountFrom != null ? this.amountFrom.hashCode() : 0) * 31;
        result = (result + (this.amountTo != null ? this.amountTo.hashCode() : 0)) * 31;
        return result + (this.memo != null ? this.memo.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EosExchangeInfo)) {
            return false;
        }
        EosExchangeInfo eosExchangeInfo = (EosExchangeInfo) obj;
        if (!Objects.equals(this.amountFrom, eosExchangeInfo.amountFrom)) {
            return false;
        }
        // The amounts are compared with BigDecimal.equals, so 3.0 and 3.00 differ; the memo is
        // compared as an exact, case-sensitive string.
        if (!Objects.equals(this.amountTo, eosExchangeInfo.amountTo)) {
            return false;
        }
        return Objects.equals(this.memo, eosExchangeInfo.memo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(this.amountFrom);
        parcel.writeSerializable(this.amountTo);
        // The memo uses writeString rather than writeSerializable, so the creator must use
        // readString for it. A null memo round-trips as null.
        parcel.writeString(this.memo);
    }

    public static final class EosExchangeInfoCreator implements Parcelable.Creator<EosExchangeInfo> {
        @Override
        public EosExchangeInfo createFromParcel(Parcel parcel) {
            // The arguments are evaluated left to right, so the two serializable reads come before
            // readString, which mirrors the write order.
            return new EosExchangeInfo((BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable(), parcel.readString());
        }

        @Override
        public EosExchangeInfo[] newArray(int i) {
            return new EosExchangeInfo[i];
        }
    }
}
