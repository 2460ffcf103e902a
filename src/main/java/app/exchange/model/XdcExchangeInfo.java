/*
 * Immutable Parcelable holding two BigDecimal amounts and a Fee.XdcFee, with equals, hashCode and
 * toString over all three fields. The amounts are written by Java serialization. The fee writes
 * itself inline through its own writeToParcel, with no class tag, and the creator rebuilds it with
 * Fee.XdcFee.CREATOR at the same position.
 */
package app.exchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.wallet.fee.Fee;

import java.math.BigDecimal;
import java.util.Objects;

public final class XdcExchangeInfo implements Parcelable {
    /**
     * Android finds this field by its exact name when recreating instances from a Parcel, so it
     * must remain public and static.
     */
    public static final Parcelable.Creator<XdcExchangeInfo> CREATOR = new XdcExchangeInfoCreator();
    public final BigDecimal amountFrom;
    public final BigDecimal amountTo;
    public final Fee.XdcFee fee;

    public XdcExchangeInfo(BigDecimal amountFrom, BigDecimal amountTo, Fee.XdcFee fee) {
        this.amountFrom = amountFrom;
        this.amountTo = amountTo;
        this.fee = fee;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("XdcExchangeInfo(amountFrom=");
        builder.append(this.amountFrom);
        builder.append(", amountTo=");
        builder.append(this.amountTo);
        builder.append(", fee=");
        builder.append(this.fee);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // 31-multiplier hash with null as 0. For example, with both amounts null, the result is
        // just the fee's hash, and the result depends on Fee.XdcFee.hashCode.
        int result = (this.amountFrom != null ? this.amountFrom.hashCode() : 0) * 31;
        result = (result + (this.amountTo != null ? this.amountTo.hashCode() : 0)) * 31;
        return result + (this.fee != null ? this.fee.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XdcExchangeInfo)) {
            return false;
        }
        XdcExchangeInfo xdcExchangeInfo = (XdcExchangeInfo) obj;
        if (!Objects.equals(this.amountFrom, xdcExchangeInfo.amountFrom)) {
            return false;
        }
        if (!Objects.equals(this.amountTo, xdcExchangeInfo.amountTo)) {
            return false;
        }
        // Fee matching is decided by Fee.XdcFee.equals; the amounts use BigDecimal.equals, which
        // makes 1.0 and 1.00 differ.
        return Objects.equals(this.fee, xdcExchangeInfo.fee);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(this.amountFrom);
        parcel.writeSerializable(this.amountTo);
        // The fee is dereferenced directly, so it must be non-null whenever this object is
        // parcelled, unlike the two amounts.
        this.fee.writeToParcel(parcel, 0);
    }

    public static final class XdcExchangeInfoCreator implements Parcelable.Creator<XdcExchangeInfo> {
        @Override
        public XdcExchangeInfo createFromParcel(Parcel parcel) {
            // With no type tag in the stream, the fee has to be read with XdcFee.CREATOR and third
            // in order, after the two serialized amounts.
            return new XdcExchangeInfo((BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable(), Fee.XdcFee.CREATOR.createFromParcel(parcel));
        }

        @Override
        public XdcExchangeInfo[] newArray(int i) {
            return new XdcExchangeInfo[i];
        }
    }
}
