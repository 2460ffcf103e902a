/*
 * Carries five buy limits as immutable fields: minimum, maximum, daily and monthly amounts as
 * BigDecimal, plus a currency string. Through Parcel, these limits can cross Android component
 * boundaries. writeToParcel writes the fields in a fixed order, and the nested creator reads them
 * back in that same order into the constructor. equals, hashCode and toString compare, hash and
 * print the five fields in declaration order.
 */
package app.buy.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import common.util.text.outline.BuilderOutlines;

public final class BuyLimits implements Parcelable {
    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so this
     * name must stay as it is.
     */
    public static final android.os.Parcelable.Creator<app.buy.model2.BuyLimits> CREATOR = new app.buy.model2.BuyLimits.BuyLimitsCreator();
    public final BigDecimal minAmount;
    public final BigDecimal maxAmount;
    public final BigDecimal maxDaily;
    public final BigDecimal maxMonthly;
    public final String currency;

    public BuyLimits(BigDecimal minAmount, BigDecimal maxAmount, BigDecimal maxDaily, BigDecimal maxMonthly, String currency) {
        r0.s.c.j.e(minAmount, "minAmount");
        r0.s.c.j.e(maxAmount, "maxAmount");
        r0.s.c.j.e(maxDaily, "maxDaily");
        r0.s.c.j.e(maxMonthly, "maxMonthly");
        r0.s.c.j.e(currency, "currency");
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.maxDaily = maxDaily;
        this.maxMonthly = maxMonthly;
        this.currency = currency;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content-description bitmask is 0.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof app.buy.model2.BuyLimits)) {
            return false;
        }
        app.buy.model2.BuyLimits buyLimits = (app.buy.model2.BuyLimits) obj;
        return r0.s.c.j.a(this.minAmount, buyLimits.minAmount) && r0.s.c.j.a(this.maxAmount, buyLimits.maxAmount) && r0.s.c.j.a(this.maxDaily, buyLimits.maxDaily) && r0.s.c.j.a(this.maxMonthly, buyLimits.maxMonthly) && r0.s.c.j.a(this.currency, buyLimits.currency);
    }

    @Override
    public int hashCode() {
        BigDecimal minAmount = this.minAmount;
        int i = 0;
        // Same 31-multiplier chain as the other models. For field hashes 1, 2, 3, 4 and 5, the
        // result is (((1*31+2)*31+3)*31+4)*31+5 = 986115, and a null field adds 0 in its slot.
        int afterMinAmount = (minAmount != null ? minAmount.hashCode() : 0) * 31;
        BigDecimal maxAmount = this.maxAmount;
        int afterMaxAmount = (afterMinAmount + (maxAmount != null ? maxAmount.hashCode() : 0)) * 31;
        BigDecimal maxDaily = this.maxDaily;
        int afterMaxDaily = (afterMaxAmount + (maxDaily != null ? maxDaily.hashCode() : 0)) * 31;
        BigDecimal maxMonthly = this.maxMonthly;
        int afterMaxMonthly = (afterMaxDaily + (maxMonthly != null ? maxMonthly.hashCode() : 0)) * 31;
        String currency = this.currency;
        i = currency != null ? currency.hashCode() : 0;
        return afterMaxMonthly + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = BuilderOutlines.newBuilder("BuyLimits(minAmount=");
        builder.append(this.minAmount);
        builder.append(", maxAmount=");
        builder.append(this.maxAmount);
        builder.append(", maxDaily=");
        builder.append(this.maxDaily);
        builder.append(", maxMonthly=");
        builder.append(this.maxMonthly);
        builder.append(", currency=");
        return BuilderOutlines.finishWithString(builder, this.currency, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        r0.s.c.j.e(parcel, "parcel");
        parcel.writeSerializable(this.minAmount);
        parcel.writeSerializable(this.maxAmount);
        parcel.writeSerializable(this.maxDaily);
        parcel.writeSerializable(this.maxMonthly);
        parcel.writeString(this.currency);
    }

    public static final class BuyLimitsCreator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            r0.s.c.j.e(parcel, "in");
            // Java evaluates arguments left to right, so the four readSerializable calls fill
            // minAmount, maxAmount, maxDaily and maxMonthly in the order they were written, and
            // readString supplies the currency last.
            return new app.buy.model2.BuyLimits((BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable(), parcel.readString());
        }

        @Override
        public Object[] newArray(int i) {
            // Returns an array of the requested length with every slot null, as Parcel needs for
            // typed arrays.
            return new app.buy.model2.BuyLimits[i];
        }
    }
}
