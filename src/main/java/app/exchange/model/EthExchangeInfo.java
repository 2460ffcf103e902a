/*
 * Immutable Parcelable holding two BigDecimal amounts and a Fee.EthFee, with value equality over
 * all three fields. The fee is not written through writeParcelable. Its own writeToParcel is
 * called inline, so no class name is stored, and the creator reads it back directly with
 * Fee.EthFee.CREATOR right after the two amounts.
 */
package app.exchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.wallet.fee.Fee;

import java.math.BigDecimal;
import java.util.Objects;

public final class EthExchangeInfo implements Parcelable {
    /**
     * Android resolves this field by its exact name to unparcel instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<EthExchangeInfo> CREATOR = new EthExchangeInfoCreator();
    public final BigDecimal amountFrom;
    public final BigDecimal amountTo;
    public final Fee.EthFee fee;

    public EthExchangeInfo(BigDecimal amountFrom, BigDecimal amountTo, Fee.EthFee fee) {
        this.amountFrom = amountFrom;
        this.amountTo = amountTo;
        this.fee = fee;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EthExchangeInfo(amountFrom=");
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
        // The hash folds the fields with multiplier 31 and counts null as 0. Fee equality and
        // hashing depend on how Fee.EthFee defines them.
        int result = (this.amountFrom != null ? this.amountFrom.hashCode() : 0) * 31;
        result = (result + (this.amountTo != null ? this.amountTo.hashCode() : 0)) * 31;
        return result + (this.fee != null ? this.fee.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EthExchangeInfo)) {
            return false;
        }
        EthExchangeInfo ethExchangeInfo = (EthExchangeInfo) obj;
        if (!Objects.equals(this.amountFrom, ethExchangeInfo.amountFrom)) {
            return false;
        }
        if (!Objects.equals(this.amountTo, ethExchangeInfo.amountTo)) {
            return false;
        }
        // The fee is compared through Fee.EthFee.equals, so two instances match only if that class
        // considers the fees equal.
        return Objects.equals(this.fee, ethExchangeInfo.fee);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeSerializable(this.amountFrom);
        parcel.writeSerializable(this.amountTo);
        // The fee is dereferenced here, so it must be non-null when this object is parcelled, even
        // though the amounts may be null. Its bytes follow the amounts in the stream.
        this.fee.writeToParcel(parcel, 0);
    }

    public static final class EthExchangeInfoCreator implements Parcelable.Creator<EthExchangeInfo> {
        @Override
        public EthExchangeInfo createFromParcel(Parcel parcel) {
            // Because no type tag is written for the fee, its read must use EthFee.CREATOR and
            // must come third, after the two serializable amounts.
            return new EthExchangeInfo((BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable(), Fee.EthFee.CREATOR.createFromParcel(parcel));
        }

        @Override
        public EthExchangeInfo[] newArray(int i) {
            return new EthExchangeInfo[i];
        }
    }
}
