/*
 * Immutable body for the coin list call: the constructor copies its seven arguments one to one
 * into fields, and the serialized names give the JSON keys.
 */
package app.wallet.coinrates.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CmcListRequest {
  @SerializedName(value = "convert")
  private final String convert;
  @SerializedName(value = "skip")
  private final int skip;
  @SerializedName(value = "limit")
  private final int limit;
  /**
   * The key is the literal string with a dot, so the JSON gets a flat sorting.field entry, not a
   * nested sorting object.
   */
  @SerializedName(value = "sorting.field")
  private final String sortingField;
  @SerializedName(value = "sorting.direction")
  private final int sortingDirection;
  @SerializedName(value = "search")
  private final String search;
  @SerializedName(value = "coins")
  private final List<String> coins;

  public CmcListRequest(
      final String convert,
      final int skip,
      final int limit,
      final String sorting,
      final int sortingDirection,
      final String search,
      final List<String> coins
  ) {
    this.convert = convert;
    this.skip = skip;
    this.limit = limit;
    this.sortingField = sorting;
    this.sortingDirection = sortingDirection;
    this.search = search;
    // The list is stored by reference, so later changes to the caller's list show up in this body.
    this.coins = coins;
  }

}
