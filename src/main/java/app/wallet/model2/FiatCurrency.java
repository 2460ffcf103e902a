/*
 * Holds one fiat currency entry: a full name, a short name, its rate against the US dollar and
 * whether it is the selected one. The extra constructors fill defaults, the value methods compare
 * all four fields, and writeToParcel with the nested Creator moves an entry through an Android
 * Parcel in a fixed order.
 */
package app.wallet.model2;

import android.os.Parcel;
import android.os.Parcelable;

import r0.s.c.j;

import java.math.BigDecimal;

public final class FiatCurrency implements Parcelable {
    public static final Parcelable.Creator<FiatCurrency> CREATOR = new Creator();
    public String name;
    public String shortName;
    /**
     * Only stored, compared and parceled here; the flag constructor defaults it to
     * BigDecimal.ZERO.
     */
    public BigDecimal usdRate;
    public boolean isSelected;

    public FiatCurrency(final String name, final String shortName,
                        final BigDecimal usdRate, final boolean isSelected) {
        this.name = name;
        this.shortName = shortName;
        this.usdRate = usdRate;
        this.isSelected = isSelected;
    }

    /** Not selected: Kotlin's default for isSelected. */
    public FiatCurrency(final String name, final String shortName, final BigDecimal usdRate) {
        this(name, shortName, usdRate, false);
    }

    public FiatCurrency() {
        // 15 is 1|2|4|8, so every field takes its default: name "", shortName "", usdRate zero and
        // isSelected false. The null arguments are never used.
        this(null, null, null, false, 15);
    }

    // Each set bit of i replaces the matching argument with its default value.
    public FiatCurrency(final String name, final String shortName, final BigDecimal usdRate, final boolean isSelected, final int i) {
        this((i & 1) != 0 ? "" : name,
                (i & 2) != 0 ? "" : shortName,
                (i & 4) != 0 ? BigDecimal.ZERO : usdRate,
                (i & 8) != 0 ? false : isSelected);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof FiatCurrency) {
            final FiatCurrency that = (FiatCurrency) other;
            return j.a(this.name, that.name)
                    && j.a(this.shortName, that.shortName)
                    && j.a(this.usdRate, that.usdRate)
                    && this.isSelected == that.isSelected;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the four equals fields with the multiplier 31, nulls as 0 and isSelected as 1 or
        // 0, so equal entries hash alike.
        return (((this.name != null ? this.name.hashCode() : 0) * 31 + (this.shortName != null ? this.shortName.hashCode() : 0)) * 31 + (this.usdRate != null ? this.usdRate.hashCode() : 0)) * 31 + (this.isSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FiatCurrency(name=" + this.name + ", shortName=" + this.shortName + ", usdRate=" + this.usdRate + ", isSelected=" + this.isSelected + ")";
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // Order must match createFromParcel: name, shortName, rate, then the flag as 1 or 0.
        parcel.writeString(this.name);
        parcel.writeString(this.shortName);
        parcel.writeSerializable(this.usdRate);
        parcel.writeInt(this.isSelected ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<FiatCurrency> {
        @Override
        public FiatCurrency createFromParcel(final Parcel parcel) {
            // Arguments are evaluated left to right, which keeps these four reads in the write
            // order.
            return new FiatCurrency(parcel.readString(), parcel.readString(), (BigDecimal) parcel.readSerializable(), parcel.readInt() != 0);
        }

        @Override
        public FiatCurrency[] newArray(final int i) {
            return new FiatCurrency[i];
        }
    }
}
