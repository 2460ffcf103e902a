/*
 * Holds a wallet's price and 24-hour change as two BigDecimals beside the wallet name, with
 * equality, hashing and text output over all three public fields.
 */
package app.wallet.model.chart;

import java.math.BigDecimal;

import r0.s.c.j;

public final class WalletUsdPrice {
    public String walletName;
    public BigDecimal price;
    public BigDecimal change24h;


    public WalletUsdPrice(String walletName, BigDecimal price, BigDecimal change24h) {
        j.e(walletName, "walletName");
        j.e(price, "price");
        j.e(change24h, "change24h");
        this.walletName = walletName;
        this.price = price;
        this.change24h = change24h;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof WalletUsdPrice) {
            WalletUsdPrice other = (WalletUsdPrice) o;
            return j.a(walletName, other.walletName) && j.a(price, other.price) && j.a(change24h, other.change24h);
        }
        return false;

    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain in field order, and a null field adds 0; since the
        // fields are public and mutable, changing one after storing the object in a hash set moves
        // its bucket.
        int result = walletName != null ? walletName.hashCode() : 0;
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (change24h != null ? change24h.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WalletUsdPrice(walletName=").append(this.walletName);
        sb.append(", price=").append(this.price);
        sb.append(", change24h=").append(this.change24h);
        sb.append(')');
        return sb.toString();
    }
}
