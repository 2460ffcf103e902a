/*
 * Parcelable holder of three BigDecimal amounts: from, to and fee. It has no equals, hashCode or
 * toString overrides, so two instances with equal amounts are still distinct. Serialization writes
 * and reads the fields positionally in one fixed order.
 */
package app.exchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public final class ExchangeAmountsAlt implements Parcelable {
    /**
     * Unparcelling reaches this field by its name, so it must remain public, static and called
     * CREATOR.
     */
    public static final Parcelable.Creator<ExchangeAmountsAlt> CREATOR = new ExchangeAmountsAltCreator();
    public final BigDecimal amountFrom;
    public final BigDecimal amountTo;
    public final BigDecimal feeAmount;

    public ExchangeAmountsAlt(BigDecimal amountFrom, BigDecimal amountTo, BigDecimal feeAmount) {
        this.amountFrom = amountFrom;
        this.amountTo = amountTo;
        this.feeAmount = feeAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field order here must match the reads in the creator exactly. A null amount is
        // written as a null marker and comes back as null.
        parcel.writeSerializable(this.amountFrom);
        parcel.writeSerializable(this.amountTo);
        parcel.writeSerializable(this.feeAmount);
    }

    public static final class ExchangeAmountsAltCreator implements Parcelable.Creator<ExchangeAmountsAlt> {
        @Override
        public ExchangeAmountsAlt createFromParcel(Parcel parcel) {
            // Each cast expects a BigDecimal at that position in the parcel; because the arguments
            // are evaluated left to right, the reads follow the written order.
            return new ExchangeAmountsAlt((BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable());
        }

        @Override
        public ExchangeAmountsAlt[] newArray(int i) {
            return new ExchangeAmountsAlt[i];
        }
    }
}
