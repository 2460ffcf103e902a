/*
 * Wraps the latest rate reply; only the data payload, a MarketDataResponse, is exposed, while
 * status and timestamp are kept without a getter.
 */
package app.wallet.coinrates.response;

import app.model.dto.MarketDataResponse;

import com.google.gson.annotations.SerializedName;

public final class LatestRateResponse {
  @SerializedName("status")
  private String status;

  @SerializedName("data")
  private MarketDataResponse data;

  @SerializedName("timestamp")
  private Long timestamp;

  public final MarketDataResponse getData() {
    return this.data;
  }
}
