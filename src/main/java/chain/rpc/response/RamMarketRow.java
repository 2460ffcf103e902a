/*
 * Models one row of the RAM market table as read by Gson: a base reserve and a quote reserve, each
 * a nested ReserveValue with a balance string and a decimal weight, plus a supply string. A row's
 * equality and hashing hand the two reserves to ReserveValue's own equals and hashCode, so both
 * levels must stay consistent.
 */
package chain.rpc.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

public final class RamMarketRow {

    @SerializedName(value = "base")   @Expose private ReserveValue base;
    @SerializedName(value = "quote") @Expose private  ReserveValue quote;
    /**
     * Has no getter, yet it still takes part in equals, hashCode and toString.
     */
    @SerializedName(value = "supply") @Expose private String supply;

    public final ReserveValue getBase() {
        return this.base;
    }

    public final ReserveValue getQuote() {
        return this.quote;
    }


    @Override public boolean equals(Object o1) {
        if (this == o1) { return true; }
        if (!(o1 instanceof RamMarketRow)) {
            return false;
        }
        RamMarketRow other = (RamMarketRow) o1;
        if (!Objects.equals(this.base, other.base) || !Objects.equals(this.quote, other.quote) || !Objects.equals(this.supply, other.supply)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the three parts as ((b * 31) + q) * 31 + s, with a null part counting as 0.
     */
    @Override public int hashCode() {
        ReserveValue base = this.base;
        int baseHash = (base != null ? base.hashCode() : 0) * 31;
        ReserveValue quote = this.quote;
        int quoteHash = (baseHash + (quote != null ? quote.hashCode() : 0)) * 31;
        String supply = this.supply;
        return quoteHash + (supply != null ? supply.hashCode() : 0);
    }

    @Override public String toString() {
        StringBuilder builder = new StringBuilder("RemMarketRow(base=");
        builder.append(this.base);
        builder.append(", quote=");
        builder.append(this.quote);
        builder.append(", supply=");
        builder.append(this.supply);
        builder.append(")");
        return builder.toString();
    }


    /**
     * Used for both reserves of a row. Its balance has a getter, but its weight is seen only
     * through equals, hashCode and toString.
     */
    public static final class ReserveValue {

        @SerializedName(value = "balance")
        @Expose private String     balance;
        /**
         * BigDecimal equality also compares scale, so weights of 0.5 and 0.50 make two values
         * unequal, and their hashes differ as well.
         */
        @SerializedName(value = "weight")   @Expose private BigDecimal weight;

        public final String getBalance() {
            return this.balance;
        }


        @Override public boolean equals(Object o1) {
            if (this == o1) { return true; }
            if (!(o1 instanceof ReserveValue)) {
                return false;
            }
            ReserveValue other = (ReserveValue) o1;
            if (!Objects.equals(this.balance, other.balance) || !Objects.equals(this.weight, other.weight))
            { return false; }
            return true;
        }

        /**
         * Returns balanceHash * 31 + weightHash. A null balance with a null weight gives 0.
         */
        @Override public int hashCode() {
            String balance = this.balance;
            int i = 0;
            int balanceHash = (balance != null ? balance.hashCode() : 0) * 31;
            BigDecimal weight = this.weight;
            if (weight != null) { i = weight.hashCode(); }
            return balanceHash + i;
        }

        @Override public String toString() {
            StringBuilder builder = new StringBuilder("Value(balance=");
            builder.append(this.balance);
            builder.append(", weight=");
            builder.append(this.weight);
            builder.append(")");
            return builder.toString();
        }
    }
}
