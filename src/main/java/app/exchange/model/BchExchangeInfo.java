/*
 * Immutable holder of three BigDecimal amounts (amountFrom, amountTo, feeAmount) that can be
 * passed between Android components as a Parcelable. Equality, hashing and the text form all cover
 * the three fields and accept nulls. writeToParcel and the nested creator must handle the fields
 * in the same order, because a Parcel is read back by position and not by name.
 */
package app.exchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

public final class BchExchangeInfo implements Parcelable {
    /**
     * Android finds this field by reflection when it rebuilds instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<BchExchangeInfo> CREATOR = new BchExchangeInfoCreator();
    public final BigDecimal amountFrom;
    public final BigDecimal amountTo;
    public final BigDecimal feeAmount;

    public BchExchangeInfo(BigDecimal amountFrom, BigDecimal amountTo, BigDecimal feeAmount) {
        this.amountFrom = amountFrom;
        this.amountTo = amountTo;
        this.feeAmount = feeAmount;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BchExchangeInfo(amountFrom=");
        builder.append(this.amountFrom);
        builder.append(", amountTo=");
        builder.append(this.amountTo);
        builder.append(", feeAmount=");
        builder.append(this.feeAmount);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash with null counted as 0. For example, when only feeAmount is
        // set, both leading terms are 0 and the result is just feeAmount.hashCode().
        int result = (this.amountFrom != null ? this.amountFrom.hashCode() : 0) * 31;
        result = (result + (this.amountTo != null ? this.amountTo.hashCode() : 0)) * 31;
        return result + (this.feeAmount != null ? this.feeAmount.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BchExchangeInfo)) {
            return false;
        }
        BchExchangeInfo bchExchangeInfo = (BchExchangeInfo) obj;
        // BigDecimal.equals also compares scale, so amounts of 1.0 and 1.00 make two instances
        // unequal; hashCode follows the same rule.
        if (!Objects.equals(this.amountFrom, bchExchangeInfo.amountFrom)) {
            return false;
        }
        if (!Objects.equals(this.amountTo, bchExchangeInfo.amountTo)) {
            return false;
        }
        return Objects.equals(this.feeAmount, bchExchangeInfo.feeAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each amount goes through Java serialization; a null field is written as a null marker
        // and is read back as null.
        parcel.writeSerializable(this.amountFrom);
        parcel.writeSerializable(this.amountTo);
        parcel.writeSerializable(this.feeAmount);
    }

    public static final class BchExchangeInfoCreator implements Parcelable.Creator<BchExchangeInfo> {
        @Override
        public BchExchangeInfo createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three reads fill amountFrom, amountTo
            // and feeAmount in the order writeToParcel wrote them.
            return new BchExchangeInfo((BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable());
        }

        @Override
        public BchExchangeInfo[] newArray(int i) {
            return new BchExchangeInfo[i];
        }
    }
}
