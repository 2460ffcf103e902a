/*
 * Holds one position in an asset, with amounts as BigDecimal and an optional start and end time,
 * and moves it between Android components through a Parcel. writeToParcel writes the fields in a
 * fixed order, and Creator.createFromParcel reads them back in exactly that order to rebuild an
 * equal-valued Holding. The two nullable Long times each carry a leading int flag so that null
 * survives the trip. Every field is final, so an instance never changes after construction.
 */
package app.market.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import r0.s.c.j;

public final class Holding implements Parcelable {
    /**
     * Android finds this static field by reflection when it unparcels a Holding, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Holding> CREATOR = new Creator();

    public final String name;

    public final String ticker;

    public final long timestamp;

    /**
     * startTime and endTime are boxed Longs and may be null, unlike timestamp, which is a
     * primitive and always present.
     */
    public final Long startTime;

    public final Long endTime;

    public final BigDecimal quantity;

    public final BigDecimal priceUsd;

    public final BigDecimal totalValue;

    public final BigDecimal costBasis;

    public final BigDecimal profit;

    public final String fiatName;

    public Holding(String name, String ticker, long timestamp, Long startTime, Long endTime, BigDecimal quantity, BigDecimal priceUsd, BigDecimal totalValue, BigDecimal costBasis, BigDecimal profit, String fiatName) {
            super();
            j.e(name, "name");
            j.e(ticker, "ticker");
            j.e(fiatName, "fiatName");
            this.name = name;
            this.ticker = ticker;
            this.timestamp = timestamp;
            this.startTime = startTime;
            this.endTime = endTime;
            this.quantity = quantity;
            this.priceUsd = priceUsd;
            this.totalValue = totalValue;
            this.costBasis = costBasis;
            this.profit = profit;
            this.fiatName = fiatName;
        }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        j.e(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.ticker);
        parcel.writeLong(this.timestamp);
        // A nullable Long is written as an int flag and then the value only when present. For
        // example, a start of 1000 writes 1 and then 1000, while null writes just 0, which keeps
        // the parcel one value shorter.
        Long start = this.startTime;
        if (start != null) {
            parcel.writeInt(1);
            parcel.writeLong(start.longValue());
        } else {
            parcel.writeInt(0);
        }
        Long end = this.endTime;
        if (end != null) {
            parcel.writeInt(1);
            parcel.writeLong(end.longValue());
        } else {
            parcel.writeInt(0);
        }
        // The five amounts go through Java serialization rather than a numeric write, which keeps
        // the BigDecimal's exact value and scale.
        parcel.writeSerializable(this.quantity);
        parcel.writeSerializable(this.priceUsd);
        parcel.writeSerializable(this.totalValue);
        parcel.writeSerializable(this.costBasis);
        parcel.writeSerializable(this.profit);
        parcel.writeString(this.fiatName);
    }

    public static final class Creator implements android.os.Parcelable.Creator<Holding> {
        @Override
        public Holding createFromParcel(Parcel parcel) {
            j.e(parcel, "in");
            String name = parcel.readString();
            String ticker = parcel.readString();
            long timestamp = parcel.readLong();
            // The flag is read first, and the long is read only when the flag is nonzero. This
            // mirrors writeToParcel, so reordering either side would shift every later read onto
            // the wrong value.
            Long startTime = parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
            Long endTime = parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
            BigDecimal quantity = (BigDecimal)parcel.readSerializable();
            BigDecimal priceUsd = (BigDecimal)parcel.readSerializable();
            BigDecimal totalValue = (BigDecimal)parcel.readSerializable();
            BigDecimal costBasis = (BigDecimal)parcel.readSerializable();
            BigDecimal profit = (BigDecimal)parcel.readSerializable();
            String fiatName = parcel.readString();
            return new Holding(name, ticker, timestamp, startTime, endTime, quantity, priceUsd, totalValue, costBasis, profit, fiatName);
        }

        @Override
        public Holding[] newArray(int size) {
            return new Holding[size];
        }
    }
}
