/*
 * Holds one price record (a wallet name, a fiat amount, a fiat name and a long timestamp) in
 * public mutable fields, with equality, hashing and text output over all four.
 */
package app.wallet.model.chart;

import java.math.BigDecimal;

import r0.s.c.j;

public final class HistoricalFiatPrice {
    public String walletName;
    public BigDecimal fiatPrice;
    public String fiatName;
    /**
     * Compared with == in equals and hashed with Long.hashCode, which XORs its high and low 32
     * bits; no unit for it is fixed in this class.
     */
    public long timestamp;

    public HistoricalFiatPrice(String walletName, BigDecimal fiatPrice, String fiatName, long timestamp) {
        j.e(walletName, "walletName");
        j.e(fiatPrice, "fiatPrice");
        j.e(fiatName, "fiatName");
        this.walletName = walletName;
        this.fiatPrice = fiatPrice;
        this.fiatName = fiatName;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof HistoricalFiatPrice) {
            HistoricalFiatPrice other = (HistoricalFiatPrice) o;
            return j.a(walletName, other.walletName) && j.a(fiatPrice, other.fiatPrice) && j.a(fiatName, other.fiatName) && timestamp == other.timestamp;
        }
        return false;

    }

    @Override
    public int hashCode() {
        int result = walletName != null ? walletName.hashCode() : 0;
        // BigDecimal hashing counts scale, so prices 1.0 and 1.00 give different hashes; the null
        // tests matter because the public fields can be set to null after construction.
        result = 31 * result + (fiatPrice != null ? fiatPrice.hashCode() : 0);
        result = 31 * result + (fiatName != null ? fiatName.hashCode() : 0);
        result = 31 * result + Long.hashCode(timestamp);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HistoricalFiatPrice(walletName=").append(this.walletName);
        sb.append(", fiatPrice=").append(this.fiatPrice);
        sb.append(", fiatName=").append(this.fiatName);
        sb.append(", timestamp=").append(this.timestamp);
        sb.append(')');
        return sb.toString();
    }
}
