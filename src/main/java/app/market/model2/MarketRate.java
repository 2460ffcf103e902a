/*
 * Describes one tradable asset's market snapshot: price, supply, percentage changes, rank,
 * availability flags, a rate into a selected fiat, and an optional series of chart points. The
 * class gives value semantics through equals and hashCode over all eighteen fields and a readable
 * toString. It is carried across Android components as a Parcelable. writeToParcel lays out the
 * fields in a fixed order, and Creator.createFromParcel reads them back in the same order.
 * Booleans travel as ints, BigDecimals through serialization, and the chart list as a flag, a
 * count and then its points. All fields are final except chartData, which can be replaced after
 * construction.
 */
package app.market.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import r0.s.c.j;

public final class MarketRate implements Parcelable {
    /**
     * Android looks up this static field by name when it unparcels a MarketRate, so it must stay
     * public, static and called CREATOR.
     */
    public static final Parcelable.Creator<MarketRate> CREATOR = new Creator();

    public final String name;

    public final String ticker;

    public final String logoUrl;

    public final BigDecimal totalSupply;

    public final BigDecimal maxSupply;

    public final int marketRank;

    public final BigDecimal priceUsd;

    public final BigDecimal volume24hUsd;

    public final BigDecimal change1h;

    public final BigDecimal change24h;

    public final BigDecimal change7d;

    public final BigDecimal marketCapUsd;

    public final boolean favorite;

    public final boolean availableForBuy;

    public final boolean availableForExchange;

    public final BigDecimal selectedFiatRate;

    public final String selectedFiatName;

    /**
     * chartData is the one non-final field, so it can be reassigned after construction. Because
     * equals and hashCode read it, replacing it while the object sits in a hash-based collection
     * changes its hash.
     */
    public List<? extends BigDecimal> chartData;

/**
 * Only name, ticker, priceUsd, change24h, selectedFiatRate and selectedFiatName are passed to j.e
 * before they are stored. The other reference arguments, including logoUrl, the supply figures and
 * chartData, are stored as given. The equals and hashCode below allow null for every field.
 */
public MarketRate(String name, String ticker, String logoUrl, BigDecimal totalSupply, BigDecimal maxSupply, int marketRank, BigDecimal priceUsd, BigDecimal volume24hUsd, BigDecimal change1h, BigDecimal change24h, BigDecimal change7d,
        BigDecimal marketCapUsd, boolean favorite, boolean availableForBuy, boolean availableForExchange, BigDecimal selectedFiatRate, String selectedFiatName, List<? extends BigDecimal> chartData) {
            j.e(name, "name");
            j.e(ticker, "ticker");
            j.e(priceUsd, "priceUsd");
            j.e(change24h, "change24h");
            j.e(selectedFiatRate, "selectedFiatRate");
            j.e(selectedFiatName, "selectedFiatName");
            this.name = name;
            this.ticker = ticker;
            this.logoUrl = logoUrl;
            this.totalSupply = totalSupply;
            this.maxSupply = maxSupply;
            this.marketRank = marketRank;
            this.priceUsd = priceUsd;
            this.volume24hUsd = volume24hUsd;
            this.change1h = change1h;
            this.change24h = change24h;
            this.change7d = change7d;
            this.marketCapUsd = marketCapUsd;
            this.favorite = favorite;
            this.availableForBuy = availableForBuy;
            this.availableForExchange = availableForExchange;
            this.selectedFiatRate = selectedFiatRate;
            this.selectedFiatName = selectedFiatName;
            this.chartData = chartData;
        }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // An object is equal to itself at once. Otherwise it is equal only to another MarketRate
        // whose eighteen fields all match pairwise, with primitives compared by == and the rest
        // through j.a.
        if (this != obj) {
            if (obj instanceof MarketRate) {
                MarketRate other = (MarketRate) obj;
                if (j.a(this.name, other.name) && j.a(this.ticker, other.ticker) && j.a(this.logoUrl, other.logoUrl) && j.a(this.totalSupply, other.totalSupply) && j.a(this.maxSupply, other.maxSupply) && this.marketRank == other.marketRank && j.a(this.priceUsd, other.priceUsd) && j.a(this.volume24hUsd, other.volume24hUsd) && j.a(this.change1h, other.change1h) && j.a(this.change24h, other.change24h) && j.a(this.change7d, other.change7d) && j.a(this.marketCapUsd, other.marketCapUsd) && this.favorite == other.favorite && this.availableForBuy == other.availableForBuy && this.availableForExchange == other.availableForExchange && j.a(this.selectedFiatRate, other.selectedFiatRate) && j.a(this.selectedFiatName, other.selectedFiatName) && j.a(this.chartData, other.chartData)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds the fields in declaration order, multiplying by 31 after each addition
        // except the last, chartData. Nulls contribute 0, and each boolean contributes 1 or 0. For
        // example, a true favorite adds 1 before that step's multiply. BigDecimal.hashCode depends
        // on scale, so 1.0 and 1.00 give different hashes.
        int result = 31 * (this.name != null ? this.name.hashCode() : 0);
        result = 31 * (result + (this.ticker != null ? this.ticker.hashCode() : 0));
        result = 31 * (result + (this.logoUrl != null ? this.logoUrl.hashCode() : 0));
        result = 31 * (result + (this.totalSupply != null ? this.totalSupply.hashCode() : 0));
        result = 31 * (result + (this.maxSupply != null ? this.maxSupply.hashCode() : 0));
        result = 31 * (result + this.marketRank);
        result = 31 * (result + (this.priceUsd != null ? this.priceUsd.hashCode() : 0));
        result = 31 * (result + (this.volume24hUsd != null ? this.volume24hUsd.hashCode() : 0));
        result = 31 * (result + (this.change1h != null ? this.change1h.hashCode() : 0));
        result = 31 * (result + (this.change24h != null ? this.change24h.hashCode() : 0));
        result = 31 * (result + (this.change7d != null ? this.change7d.hashCode() : 0));
        result = 31 * (result + (this.marketCapUsd != null ? this.marketCapUsd.hashCode() : 0));
        result = 31 * (result + (this.favorite ? 1 : 0));
        result = 31 * (result + (this.availableForBuy ? 1 : 0));
        result = 31 * (result + (this.availableForExchange ? 1 : 0));
        result = 31 * (result + (this.selectedFiatRate != null ? this.selectedFiatRate.hashCode() : 0));
        result = 31 * (result + (this.selectedFiatName != null ? this.selectedFiatName.hashCode() : 0));
        List<? extends BigDecimal> list = this.chartData;
        return result + (list != null ? list.hashCode() : 0);
    }

    /**
     * Prints every field by name in declaration order. A null field or list appears as the text
     * null, and chartData prints through the list's own toString.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("MarketRate(name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", ticker=");
        stringBuilder.append(this.ticker);
        stringBuilder.append(", logoUrl=");
        stringBuilder.append(this.logoUrl);
        stringBuilder.append(", totalSupply=");
        stringBuilder.append(this.totalSupply);
        stringBuilder.append(", maxSupply=");
        stringBuilder.append(this.maxSupply);
        stringBuilder.append(", marketRank=");
        stringBuilder.append(this.marketRank);
        stringBuilder.append(", priceUsd=");
        stringBuilder.append(this.priceUsd);
        stringBuilder.append(", volume24hUsd=");
        stringBuilder.append(this.volume24hUsd);
        stringBuilder.append(", change1h=");
        stringBuilder.append(this.change1h);
        stringBuilder.append(", change24h=");
        stringBuilder.append(this.change24h);
        stringBuilder.append(", change7d=");
        stringBuilder.append(this.change7d);
        stringBuilder.append(", marketCapUsd=");
        stringBuilder.append(this.marketCapUsd);
        stringBuilder.append(", favorite=");
        stringBuilder.append(this.favorite);
        stringBuilder.append(", availableForBuy=");
        stringBuilder.append(this.availableForBuy);
        stringBuilder.append(", availableForExchange=");
        stringBuilder.append(this.availableForExchange);
        stringBuilder.append(", selectedFiatRate=");
        stringBuilder.append(this.selectedFiatRate);
        stringBuilder.append(", selectedFiatName=");
        stringBuilder.append(this.selectedFiatName);
        stringBuilder.append(", chartData=");
        stringBuilder.append(this.chartData);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * The write order here is the wire format. Creator.createFromParcel reads fields positionally
     * in exactly this sequence, so adding, removing or reordering a field must be done on both
     * sides together.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        j.e(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.ticker);
        parcel.writeString(this.logoUrl);
        parcel.writeSerializable(this.totalSupply);
        parcel.writeSerializable(this.maxSupply);
        parcel.writeInt(this.marketRank);
        parcel.writeSerializable(this.priceUsd);
        parcel.writeSerializable(this.volume24hUsd);
        parcel.writeSerializable(this.change1h);
        parcel.writeSerializable(this.change24h);
        parcel.writeSerializable(this.change7d);
        parcel.writeSerializable(this.marketCapUsd);
        // Parcel has no boolean write here, so each flag is sent as 1 for true or 0 for false. The
        // reader treats any nonzero int as true.
        int value = this.favorite ? 1 : 0;
        parcel.writeInt(value);
        value = this.availableForBuy ? 1 : 0;
        parcel.writeInt(value);
        value = this.availableForExchange ? 1 : 0;
        parcel.writeInt(value);
        parcel.writeSerializable(this.selectedFiatRate);
        parcel.writeString(this.selectedFiatName);
        // The list is encoded as a presence flag, then its size, then each point serialized in
        // iteration order. For example, [1.5, 2] writes 1, 2, 1.5, 2, while null writes only 0. An
        // empty list writes 1 and 0, so it stays distinct from null after unparceling.
        List<? extends BigDecimal> list = this.chartData;
        if (list != null) {
            parcel.writeInt(1);
            int size = list.size();
            parcel.writeInt(size);
            for (BigDecimal point : list) {
                parcel.writeSerializable(point);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    public static final class Creator implements android.os.Parcelable.Creator<MarketRate> {
        @Override
        public MarketRate createFromParcel(Parcel parcel) {
            // Rebuilds a MarketRate by reading values strictly in the order writeToParcel wrote
            // them. Each serializable read is cast to BigDecimal, so a parcel written by anything
            // else would fail at the cast or misalign later reads.
            j.e(parcel, "in");
            String name = parcel.readString();
            String ticker = parcel.readString();
            String logoUrl = parcel.readString();
            BigDecimal totalSupply = (BigDecimal)parcel.readSerializable();
            BigDecimal maxSupply = (BigDecimal)parcel.readSerializable();
            int marketRank = parcel.readInt();
            BigDecimal priceUsd = (BigDecimal)parcel.readSerializable();
            BigDecimal volume24hUsd = (BigDecimal)parcel.readSerializable();
            BigDecimal change1h = (BigDecimal)parcel.readSerializable();
            BigDecimal change24h = (BigDecimal)parcel.readSerializable();
            BigDecimal change7d = (BigDecimal)parcel.readSerializable();
            BigDecimal marketCapUsd = (BigDecimal)parcel.readSerializable();
            // The three flags come back in the same order they were written: favorite, then
            // availableForBuy, then availableForExchange.
            boolean favorite = parcel.readInt() != 0;
            boolean availableForBuy = parcel.readInt() != 0;
            boolean availableForExchange = parcel.readInt() != 0;
            BigDecimal selectedFiatRate = (BigDecimal)parcel.readSerializable();
            String selectedFiatName = parcel.readString();
            List<BigDecimal> chartData;
            // A zero flag restores null. Otherwise the count read next controls the loop, which
            // reads exactly that many serialized points and decrements to zero. For example, a
            // count of 2 reads two values, and a count of 0 yields an empty list.
            if (parcel.readInt() != 0) {
                int remaining = parcel.readInt();
                // The list is presized to the count read from the parcel, so filling it never
                // needs to grow the backing array.
                chartData = new ArrayList<>(remaining);
                while (remaining != 0) {
                    chartData.add((BigDecimal)parcel.readSerializable());
                    --remaining;
                }
            } else {
                chartData = null;
            }
            return new MarketRate(name, ticker, logoUrl, totalSupply, maxSupply, marketRank, priceUsd, volume24hUsd, change1h, change24h, change7d, marketCapUsd, favorite, availableForBuy, availableForExchange, selectedFiatRate, selectedFiatName, chartData);
        }

        @Override
        public MarketRate[] newArray(int size) {
            return new MarketRate[size];
        }
    }
}
