package app.model.dto;

import b.i.d.u.c;

import java.math.BigDecimal;
import java.util.HashMap;

public final class MarketDataResponse {
    @c("change_1h")
    private BigDecimal change1h;
    @c("change_24h")
    private BigDecimal change24h;
    @c("quotes")
    private HashMap<String, QuoteData> quotes;
    @c("timestamp")
    private Long timestamp;
    @c("volume_24h")
    private Double volume24h;

    public final BigDecimal getVolume24h() {
        return this.change24h;
    }

    /**
     * Returns the field itself, not a copy. It is null until something assigns quotes.
     */
    public final HashMap<String, QuoteData> getQuotes() {
        return this.quotes;
    }
}
