/*
 * Models the latest OHLCV reply as a status envelope around a list of OhlcvQuote entries, each
 * holding name, symbol, open, high, low, close and volume values plus time fields. Every field
 * starts null and is set only by the deserializer.
 */
package app.wallet.coinrates.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public final class OhlcvResponse {
  @SerializedName("status")
  private final String status = null;
  @SerializedName("timestamp")
  private final Long timestamp = null;
  @SerializedName("error")
  private final String error = null;
  /**
   * Unlike the list and history replies, there is no empty default here, so getData returns null
   * when the reply has no data key, and callers must check before iterating.
   */
  @SerializedName("data")
  private final List<OhlcvQuote> data = null;

  public final List<OhlcvQuote> getData() {
    return this.data;
  }

  public final String getError() {
    return this.error;
  }

  public final String getStatus() {
    return status;
  }

  /**
   * Prices and volume are BigDecimal to keep the digits as sent; the three time fields are boxed
   * Longs, so a missing one is null rather than 0.
   */
  public static final class OhlcvQuote {

    @SerializedName("name")
    private final String name = null;
    @SerializedName("symbol")
    private final String symbol = null;
    @SerializedName("last_updated")
    private final Long lastUpdated = null;
    @SerializedName("time_open")
    private final Long timeOpen = null;
    @SerializedName("time_close")
    private final Long timeClose = null;
    @SerializedName("open")
    private final BigDecimal open = null;
    @SerializedName("high")
    private final BigDecimal high = null;
    @SerializedName("low")
    private final BigDecimal low = null;
    @SerializedName("close")
    private final BigDecimal close = null;
    @SerializedName("volume")
    private final BigDecimal volume = null;

    public final BigDecimal getClose() {
      return this.close;
    }

    public final BigDecimal getHigh() {
      return this.high;
    }

    public final Long getLastUpdated() {
      return this.lastUpdated;
    }

    public final BigDecimal getLow() {
      return this.low;
    }

    public final String getName() {
      return this.name;
    }

    public final BigDecimal getOpen() {
      return this.open;
    }

    public final String getSymbol() {
      return this.symbol;
    }

    public final Long getTimeClose() {
      return this.timeClose;
    }

    public final Long getTimeOpen() {
      return this.timeOpen;
    }

    public final BigDecimal getVolume() {
      return this.volume;
    }
  }
}
