/*
 * Market data read from JSON: hourly and daily change, daily volume, a timestamp, and quotes keyed
 * by string. Only two getters exist.
 */
package app.model.dto;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.HashMap;

public final class MarketDataResponse {
    @SerializedName("change_1h")
    private BigDecimal change1h;
    @SerializedName("change_24h")
    private BigDecimal change24h;
    /**
     * Stays null when the JSON has no quotes key, since the field has no default.
     */
    @SerializedName("quotes")
    private HashMap<String, QuoteData> quotes;
    @SerializedName("timestamp")
    private Long timestamp;
    @SerializedName("volume_24h")
    private Double volume24h;

    public final BigDecimal getVolume24h() {
        return this.change24h;
    }

    public final HashMap<String, QuoteData> getQuotes() {
        return this.quotes;
    }
}
