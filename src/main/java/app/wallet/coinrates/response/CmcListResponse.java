/*
 * Models the reply of the coin list call as a status envelope around a CmcRates wrapper, whose
 * rates list holds the CmcCoin entries. Fields start as null and are filled by the JSON
 * deserializer. Callers should check getStatus or getError and null-test getData before reading
 * getRates, because only the nested CmcRates constructor supplies a non-null default.
 */
package app.wallet.coinrates.response;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CmcListResponse {
  @SerializedName("status")
  private final String status = null;
  @SerializedName("timestamp")
  private final Long timestamp = null;
  @SerializedName("error")
  private final String error = null;
  @SerializedName("data")
  private final CmcRates data = null;

  public final CmcRates getData() {
    return this.data;
  }

  public final String getError() {
    return this.error;
  }

  public final String getStatus() {
    return this.status;
  }

  public static final class CmcRates {
    @SerializedName(value = "rates")
    private final List<CmcCoin> rates;

    /**
     * An instance built through this constructor starts with an empty list, so a data object
     * without a rates key yields an empty list rather than null, as long as the deserializer calls
     * this constructor.
     */
    public CmcRates() {
      this.rates = CollectionsKt.emptyList();
    }

    public final List<CmcCoin> getRates() {
      return this.rates;
    }

    /**
     * One listed coin. Amounts and percentages are BigDecimal, so the decimal digits arrive
     * exactly as sent, and rank and timestamp are boxed, so an absent key stays null instead of 0.
     */
    public static final class CmcCoin {

      @SerializedName(value = "name")
      private final String name = null;
      @SerializedName(value = "symbol")
      private final String symbol = null;
      @SerializedName(value = "logo")
      private final String logo = null;
      @SerializedName(value = "total_supply")
      private final BigDecimal totalSupply = null;
      @SerializedName(value = "max_supply")
      private final BigDecimal maxSupply = null;
      @SerializedName(value = "cmc_rank")
      private final Integer cmcRank = null;
      @SerializedName(value = "price")
      private final BigDecimal price = null;
      @SerializedName(value = "volume_24h")
      private final BigDecimal volume24h = null;
      @SerializedName(value = "percent_change_1h")
      private final BigDecimal percentChange1h = null;
      @SerializedName(value = "percent_change_24h")
      private final BigDecimal percentChange24h = null;
      @SerializedName(value = "percent_change_7d")
      private final BigDecimal percentChange7d = null;
      @SerializedName(value = "market_cap")
      private final BigDecimal marketCap = null;
      @SerializedName(value = "last_updated")
      private final Long lastUpdated = null;

      /**
       * Every getter in this class returns the raw field, which is null when the reply left that
       * key out.
       */
      public final BigDecimal getPercentChange1h() {
        return this.percentChange1h;
      }

      public final BigDecimal getPercentChange24h() {
        return this.percentChange24h;
      }

      public final BigDecimal getPercentChange7d() {
        return this.percentChange7d;
      }

      public final Integer getCmcRank() {
        return this.cmcRank;
      }

      public final String getLogo() {
        return this.logo;
      }

      public final BigDecimal getMarketCap() {
        return this.marketCap;
      }

      public final BigDecimal getMaxSupply() {
        return this.maxSupply;
      }

      public final String getName() {
        return this.name;
      }

      public final BigDecimal getPrice() {
        return this.price;
      }

      public final String getSymbol() {
        return this.symbol;
      }

      public final BigDecimal getTotalSupply() {
        return this.totalSupply;
      }

      public final BigDecimal getVolume24h() {
        return this.volume24h;
      }
    }
  }
}
