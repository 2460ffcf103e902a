package app.wallet.promo.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class NewsListRequest {

  @SerializedName(value = "skip")
  private final int skip;

  @SerializedName(value = "limit")
  private final int limit;

  @SerializedName(value = "tags")
  private final List<String> tags;

  @SerializedName(value = "published")
  private final String published;

  /**
   * Bit 8 of {@code defaults} sets {@code published} to "true", otherwise the given one is kept.
   */
  public NewsListRequest(final int skip, final int limit, List tags, final String published, final int defaults) {
    // Only bit 8 of defaults is read. For example, 9 gives "true" and 1 the given value. tags is
    // kept by reference.
    final String defaultPublished = (defaults & 8) != 0 ? "true" : published;
    this.skip = skip;
    this.limit = limit;
    this.tags = tags;
    this.published = defaultPublished;
  }
}
