/*
 * Immutable grouping of two ExchangeLimits values and a list of ExchangePair objects, with
 * value-based equals, hashCode and toString over all three fields. It is not Parcelable. The list
 * is kept as the caller passed it, so the object is only as immutable as that list.
 */
package app.exchange.model;

import app.exchange2.ExchangeLimits;
import app.exchange2.ExchangePair;

import java.util.List;
import java.util.Objects;

/**
 * Class containing exchange pairs and it's limits
 */
public final class ExchangeData {
    public final ExchangeLimits dynamicLimits;
    public final ExchangeLimits fixedLimits;

    /**
     * The list is stored by reference rather than copied. Later changes made through the caller's
     * list show up here and change the results of equals and hashCode.
     */
    public final List<ExchangePair> exchangeFixedPairs;

    public ExchangeData(ExchangeLimits dynamicLimits, ExchangeLimits fixedLimits,
                        List<ExchangePair> exchangeFixedPairs) {
        this.dynamicLimits = dynamicLimits;
        this.fixedLimits = fixedLimits;
        this.exchangeFixedPairs = exchangeFixedPairs;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ExchangeData(dynamicLimits=");
        builder.append(this.dynamicLimits);
        builder.append(", fixedLimits=");
        builder.append(this.fixedLimits);
        builder.append(", exchangeFixedPairs=");
        builder.append(this.exchangeFixedPairs);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31 and null counted as 0. The list part uses
        // List.hashCode, which depends on the order of the elements.
        int hashCode = (this.dynamicLimits != null ? this.dynamicLimits.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.fixedLimits != null ? this.fixedLimits.hashCode() : 0)) * 31;
        return hashCode + (this.exchangeFixedPairs != null ? this.exchangeFixedPairs.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExchangeData)) {
            return false;
        }
        ExchangeData exchangeData = (ExchangeData) obj;
        if (!Objects.equals(this.dynamicLimits, exchangeData.dynamicLimits)) {
            return false;
        }
        if (!Objects.equals(this.fixedLimits, exchangeData.fixedLimits)) {
            return false;
        }
        // List.equals compares elements pairwise in order, so the same pairs in a different order
        // make two instances unequal.
        return Objects.equals(this.exchangeFixedPairs, exchangeData.exchangeFixedPairs);
    }
}
