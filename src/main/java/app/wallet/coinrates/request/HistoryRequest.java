package app.wallet.coinrates.request;

import com.google.gson.annotations.SerializedName;

/**
 * Gson request body for getPriceHistory. The JSON keys come from the SerializedName values, not
 * from the Java field names.
 */
public final class HistoryRequest {
  @SerializedName(value = "coin")
  private final String coin;
  @SerializedName(value = "time_start")
  private final long timeStart;
  @SerializedName(value = "time_end")
  private final long timeEnd;
  @SerializedName(value = "interval")
  private final String interval;
  @SerializedName(value = "ohlcv")
  private final boolean ohlcv;
  @SerializedName(value = "convert")
  private final String convert;

  /**
   * The given {@code convert} is used when set: if it is null and bit 0x20 of {@code defaults}
   * is set, it becomes "USD".
   */
  public HistoryRequest(final String coin, final long timeStart, final long timeEnd, final String interval, final boolean ohlcv, String convert, final int defaults) {
    // Only bit 0x20 of defaults is read. For example, with a null convert, defaults 0x21 gives
    // "USD" and 0x01 gives null.
    String defaultConvert;
    if ((defaults & 0x20) != 0 && convert == null) {
      defaultConvert = "USD";
    } else {
      defaultConvert = convert;
    }

    this.coin = coin;
    this.timeStart = timeStart;
    this.timeEnd = timeEnd;
    this.interval = interval;
    this.ohlcv = ohlcv;
    this.convert = defaultConvert;
  }
}
