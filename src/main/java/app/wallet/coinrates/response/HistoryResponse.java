/*
 * Models the price history reply as a status envelope whose data maps each string key to a list of
 * PricePoint entries, each a BigDecimal price with a boxed timestamp.
 */
package app.wallet.coinrates.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class HistoryResponse {
  @SerializedName("status")
  private final String status;
  @SerializedName("timestamp")
  private final Long timestamp;
  @SerializedName("error")
  private final String error;
  @SerializedName("data")
  private final Map<String, List<PricePoint>> data;

  /**
   * Starting data as an empty map means a reply without a data key reads as having no series
   * instead of null, as long as the deserializer runs this constructor.
   */
  public HistoryResponse() {
    this.status = null;
    this.timestamp = null;
    this.error = null;
    this.data = MapsKt.emptyMap();
  }

  public final Map<String, List<PricePoint>> getData() {
    return this.data;
  }

  public final String getError() {
    return this.error;
  }

  public static final class PricePoint {
    @SerializedName(value = "price")
    private final BigDecimal price = null;
    @SerializedName(value = "timestamp")
    private final Long timestamp = null;

    public final BigDecimal getPrice() {
      return this.price;
    }

    public final Long getTimestamp() {
      return this.timestamp;
    }
  }

  public final String getStatus() {
    return status;
  }
}
