/*
 * Holds two promo flags read from JSON, compared and hashed by value.
 */
package app.model.dto;

import com.google.gson.annotations.SerializedName;

public final class PromoResponseData {
    /**
     * Read from either "availible" or "available" in the JSON; when written, it uses "availible".
     */
    @SerializedName(alternate = {"available"}, value = "availible")
    private boolean available;
    @SerializedName("promo")
    private boolean promo;

    public final boolean isAvailable() {
        return this.available;
    }

    public final boolean isPromo() {
        return this.promo;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PromoResponseData) && this.available == ((PromoResponseData) obj).available && this.promo == ((PromoResponseData) obj).promo;
        }
        return true;
    }

    public int hashCode() {
        // The hash is available*31 + promo, with true counted as 1. Both true give 32, available
        // only gives 31, promo only gives 1, and neither gives 0, so all four states differ.
        int i = (this.available ? 1 : 0) * 31;
        return i + (this.promo ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("PromoResponseData(available=");
        builder.append(this.available);
        builder.append(", promo=");
        builder.append(this.promo);
        builder.append(")");
        return builder.toString();
    }
}
