/*
 * Parcelable value for a currency with a short name, a display name, a selected flag and a price.
 * The nested creator reads back the parcel layout that writeToParcel writes, field by field in the
 * same order. Equality and hashing cover all four fields.
 */
package app.wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import common.util.text.helpers.LayoutInflaterHelper;
import r0.s.c.j;

public final class Currency2 implements Parcelable {
    public static final Creator<Currency2> CREATOR = new Currency2Creator();
    public final String name;
    public final BigDecimal price;
    public final String shortName;
    public final boolean selected;

    public static final class Currency2Creator implements Parcelable.Creator<Currency2> {
        @Override // android.os.Parcelable.Creator
        public Currency2 createFromParcel(Parcel parcel) {
            j.e(parcel, "in");
            // Reads shortName, name, the selected int and price in write order; reordering either
            // side corrupts every later field.
            return new Currency2(parcel.readString(), parcel.readString(), parcel.readInt() != 0, (BigDecimal) parcel.readSerializable());
        }

        @Override // android.os.Parcelable.Creator
        public Currency2[] newArray(int i) {
            return new Currency2[i];
        }
    }

    public Currency2(String str, String str2, boolean z, BigDecimal bigDecimal) {
        j.e(str, "shortName");
        this.shortName = str;
        this.name = str2;
        this.selected = z;
        this.price = bigDecimal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Currency2) {
                Currency2 currency2 = (Currency2) obj;
                // BigDecimal.equals is scale-sensitive, so prices of 1.0 and 1.00 make two
                // otherwise equal currencies unequal.
                if (j.a(this.shortName, currency2.shortName) && j.a(this.name, currency2.name) && this.selected == currency2.selected && j.a(this.price, currency2.price)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.shortName;
        int i = 0;
        // Uses the standard 31-multiplier combination, with null fields counting as 0 and selected
        // adding 1 or 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        boolean z = this.selected;
        int i2 = (hashCode2 + (z ? 1 : 0)) * 31;
        BigDecimal bigDecimal = this.price;
        if (bigDecimal != null) {
            i = bigDecimal.hashCode();
        }
        return i2 + i;
    }

    @Override
    public String toString() {
        // The label reads Currency rather than the class name.
        StringBuilder sb = LayoutInflaterHelper.newBuilder("Currency(shortName=");
        sb.append(this.shortName);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(", price=");
        return LayoutInflaterHelper.appendAndFinish(sb, this.price, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        j.e(parcel, "parcel");
        parcel.writeString(this.shortName);
        parcel.writeString(this.name);
        // The selected flag is written as 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(this.selected ? 1 : 0);
        // Serializable keeps the BigDecimal's exact value and scale.
        parcel.writeSerializable(this.price);
    }
}
