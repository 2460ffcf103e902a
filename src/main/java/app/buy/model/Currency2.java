/*
 * Immutable Parcelable record of one currency choice: its buy limits, a selected flag, a display
 * name and a price. writeToParcel writes limit, then selected as an int, then fullName, then price
 * as a Serializable. CurrencyCreator reads them back in exactly that order, so any field that is
 * added or reordered must change in both places. equals and hashCode both cover all four fields.
 * hashCode and toString tolerate a null fullName or price, while writeToParcel dereferences limit
 * directly.
 */
package app.buy.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import app.buy.model2.BuyLimits;
import app.common.text.builders.StringBuilders;
import r0.s.c.j;

public final class Currency2 implements Parcelable {
    public static final Parcelable.Creator<Currency2> CREATOR = new CurrencyCreator();
    public final String fullName;
    public final BuyLimits limit;
    public final BigDecimal price;
    public final boolean selected;

    public static final class CurrencyCreator implements Parcelable.Creator<Currency2> {
        @Override // android.os.Parcelable.Creator
        public Currency2 createFromParcel(Parcel parcel) {
            j.e(parcel, "in");
            // Java evaluates constructor arguments left to right, so the reads run as limit, int,
            // string, serializable, matching the write order; any nonzero int becomes true.
            return new Currency2(BuyLimits.CREATOR.createFromParcel(parcel), parcel.readInt() != 0, parcel.readString(), (BigDecimal) parcel.readSerializable());
        }

        @Override // android.os.Parcelable.Creator
        public Currency2[] newArray(int size) {
            return new Currency2[size];
        }
    }

    public Currency2(BuyLimits limit, boolean selected, String fullName, BigDecimal price) {
        j.e(limit, "limit");
        this.limit = limit;
        this.selected = selected;
        this.fullName = fullName;
        this.price = price;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Currency2) {
                Currency2 currency2 = (Currency2) obj;
                if (j.a(this.limit, currency2.limit) && this.selected == currency2.selected && j.a(this.fullName, currency2.fullName) && j.a(this.price, currency2.price)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        BuyLimits buyLimits = this.limit;
        int priceHash = 0;
        // Each field is folded in with a factor of 31, with null counting as 0 and selected as 1
        // or 0. Example: limit hash 2, selected true, fullName and price null gives (2*31+1)*31 =
        // 1953, then 1953*31 = 60543, plus 0 for price.
        int hashCode = (buyLimits != null ? buyLimits.hashCode() : 0) * 31;
        boolean isSelected = this.selected;
        int selectedHash = 0;
        if (isSelected) {
            selectedHash = 1;
        }
        int withSelected = (hashCode + selectedHash) * 31;
        String str = this.fullName;
        int withName = (withSelected + (str != null ? str.hashCode() : 0)) * 31;
        BigDecimal bigDecimal = this.price;
        if (bigDecimal != null) {
            priceHash = bigDecimal.hashCode();
        }
        return withName + priceHash;
    }

    @Override
    public String toString() {
        // The label reads Currency, not Currency2, so log text does not name this class exactly.
        StringBuilder builder = StringBuilders.newBuilder("Currency(limit=");
        builder.append(this.limit);
        builder.append(", selected=");
        builder.append(this.selected);
        builder.append(", fullName=");
        builder.append(this.fullName);
        builder.append(", price=");
        return StringBuilders.appendAndBuild(builder, this.price, ")");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        j.e(parcel, "parcel");
        // The nested limit write gets 0 rather than the incoming flags.
        this.limit.writeToParcel(parcel, 0);
        parcel.writeInt(this.selected ? 1 : 0);
        parcel.writeString(this.fullName);
        parcel.writeSerializable(this.price);
    }
}
