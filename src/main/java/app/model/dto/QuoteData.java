/*
 * One quote read from JSON: price, volume and market cap.
 */
package app.model.dto;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public final class QuoteData {
    @SerializedName("market_cap")
    private Double marketCap;
    @SerializedName("price")
    private BigDecimal price;
    @SerializedName("volume")
    private Double volume;

    /**
     * These zero defaults stay when the JSON omits a field, since Gson runs this no-argument
     * constructor before filling fields.
     */
    public QuoteData() {
        BigDecimal bigDecimal = BigDecimal.ZERO;
        this.price = bigDecimal;
        this.volume = Double.valueOf(0.0d);
        this.marketCap = Double.valueOf(0.0d);
    }

    public final BigDecimal getPrice() {
        return this.price;
    }
}
