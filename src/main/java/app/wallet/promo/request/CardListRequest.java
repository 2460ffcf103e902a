/*
 * Immutable body for the promo card list call. The five-argument constructor applies bit-flag
 * defaults from its last argument, and the no-argument form requests all four defaults. equals,
 * hashCode and toString all cover the same four fields.
 */
package app.wallet.promo.request;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CardListRequest {

  @SerializedName("disabled")
  private final String disabled;

  @SerializedName("skip")
  private final int skip;

  @SerializedName("limit")
  private final int limit;

  @SerializedName("platform")
  private final String platform;

  /**
   * Bits 1, 2 and 4 of {@code defaults} replace disabled, skip and limit with "false", 0 and 20.
   * The given {@code platform} is not used: bit 8 sets it to "android", otherwise it stays null.
   */
  public CardListRequest(String disabled, int skip, int limit, final String platform, final int defaults) {
    // Each set bit overwrites the argument in place, so the default wins over any passed value;
    // for example, defaults 4 with limit 50 stores 20.
    if ((defaults & 1) != 0) {
      disabled = "false";
    }
    if ((defaults & 2) != 0) {
      skip = 0;
    }
    if ((defaults & 4) != 0) {
      limit = 20;
    }
    String defaultPlatform;
    if ((defaults & 8) != 0) {
      defaultPlatform = "android";
    } else {
      defaultPlatform = null;
    }

    this.disabled = disabled;
    this.skip = skip;
    this.limit = limit;
    this.platform = defaultPlatform;
  }

  public CardListRequest() {
    // 15 sets bits 1, 2, 4 and 8, giving disabled "false", skip 0, limit 20 and platform
    // "android", whatever the other arguments are.
    this(null, 0, 0, null, 15);
  }

  @Override
  public boolean equals(final Object p0) {
    if (this != p0) {
      if (p0 instanceof CardListRequest) {
        final CardListRequest cardListRequest = (CardListRequest) p0;
        if (Intrinsics.areEqual(this.disabled, cardListRequest.disabled) && this.skip == cardListRequest.skip && this.limit == cardListRequest.limit && Intrinsics.areEqual(this.platform, cardListRequest.platform)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    final String disabled = this.disabled;
    // Each field is folded in with a factor of 31, with nulls counting as 0; for example, a null
    // disabled, skip 1, limit 0 and a null platform give ((0 + 1) * 31 + 0) * 31 = 961.
    int result = (disabled != null ? disabled.hashCode() : 0) * 31;
    result = (result + this.skip) * 31;
    result = (result + this.limit) * 31;
    final String platform = this.platform;
    return result + (platform != null ? platform.hashCode() : 0);
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder("GetPromoCardRequest(disabled=");
    builder.append(this.disabled);
    builder.append(", skip=");
    builder.append(this.skip);
    builder.append(", limit=");
    builder.append(this.limit);
    builder.append(", platform=");
    builder.append(this.platform);
    builder.append(")");
    return builder.toString();
  }
}
