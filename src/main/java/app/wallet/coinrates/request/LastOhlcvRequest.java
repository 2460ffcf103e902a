/*
 * Immutable body for the latest OHLCV call, holding a list of coins and a convert value; both are
 * stored as given, the list by reference.
 */
package app.wallet.coinrates.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class LastOhlcvRequest {
  @SerializedName(value = "coins")
  private final List<String> coins;
  @SerializedName(value = "convert")
  private final String convert;

  public LastOhlcvRequest(final List<String> coins, final String convert) {
    this.coins = coins;
    this.convert = convert;
  }
}
