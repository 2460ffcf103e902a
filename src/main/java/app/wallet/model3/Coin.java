/*
 * Abstract base for a listed coin. It holds mutable display and market data: names, fiat name and
 * price, growth, decimals, rank, sort order, priority, a last-update time and a description.
 * Subclasses supply the market price, the volume and matching against an Asset. Two coins count as
 * the same when the keys produced by WalletSerializer.serialize compare equal ignoring case.
 * Freshness checks read the time through getLastUpdated, so a subclass override of that getter
 * changes what hasLastUpdated and isStale report.
 */
package app.wallet.model3;

import java.math.BigDecimal;
import java.util.Date;

import app.wallet.model2.Asset;
import kotlin.text.StringsKt;
import r0.s.c.j;

public abstract class Coin {
  public int decimals;
  public String description;
  public String fiatName;
  public BigDecimal fiatPrice;
  public BigDecimal growth;
  public long lastUpdated;
  public String name;
  public int priority;
  public int rank;
  public String shortName;
  public int sortOrder;

  public Coin(String name, String shortName, String fiatName, BigDecimal fiatPrice, BigDecimal growth, int decimals, int rank,
              int sortOrder, long lastUpdated, String description, int priority) {
    j.e(name, "name");
    j.e(shortName, "shortName");
    j.e(fiatName, "fiatName");
    j.e(fiatPrice, "fiatPrice");
    j.e(growth, "growth");
    j.e(description, "description");
    this.name = name;
    this.shortName = shortName;
    this.fiatName = fiatName;
    this.fiatPrice = fiatPrice;
    this.growth = growth;
    this.decimals = decimals;
    this.rank = rank;
    this.sortOrder = sortOrder;
    this.lastUpdated = lastUpdated;
    this.description = description;
    this.priority = priority;
  }

  /**
   * A zero time counts as never updated; any other value, negative included, counts as updated.
   */
  public final boolean hasLastUpdated() {
    return getLastUpdated() != 0L;
  }

  public abstract BigDecimal getMarketPrice();

  public int getDecimals() {
    return this.decimals;
  }

  public int getRank() {
    return this.rank;
  }

  public String getDescription() {
    return this.description;
  }

  public String getFiatName() {
    return this.fiatName;
  }

  public BigDecimal getFiatPrice() {
    return this.fiatPrice;
  }

  public BigDecimal getGrowth() {
    return this.growth;
  }

  /**
   * The key depends on whatever WalletSerializer.serialize produces for this object, and isSameAs
   * relies on it.
   */
  public String getKey() {
    return WalletSerializer.serialize(this);
  }

  public int getPriority() {
    return this.priority;
  }

  public long getLastUpdated() {
    return this.lastUpdated;
  }

  public String getName() {
    return this.name;
  }

  public String getShortName() {
    return this.shortName;
  }

  public int getSortOrder() {
    return this.sortOrder;
  }

  public abstract BigDecimal getVolume();

  public boolean isSameAs(Coin other) {
    boolean bool;
    // Two coins are the same when StringsKt.compareTo, called with true, returns 0 for their keys. A null
    // other is never the same.
    if (other != null && StringsKt.compareTo(getKey(), other.getKey(), true) == 0) {
      bool = true;
    } else {
      bool = false;
    }
    return bool;
  }

  /**
   * Compares against Date().getTime() milliseconds, so the fresh window is 0 to 10000 of those
   * units.
   */
  public final boolean isStale() {
    long now = (new Date()).getTime();
    long updated = getLastUpdated();
    boolean stale = true;
    // Example: now 1,000,000 and updated 995,000 give a difference of 5000, which is not stale. An
    // updated time of 1,005,000 gives −5000 and is stale, as is any gap over 10000.
    if (now - updated >= 0L) {
      if (now - updated <= 10000L)
        stale = false;
    }
    return stale;
  }

  public abstract boolean matches(Asset asset);

  public void setDescription(String str) {
    j.e(str, "<set-?>");
    this.description = str;
  }

  public void setPriority(int i) {
    this.priority = i;
  }

  public void setName(String str) {
    j.e(str, "<set-?>");
    this.name = str;
  }

  public void setShortName(String str) {
    j.e(str, "<set-?>");
    this.shortName = str;
  }

  public void setSortOrder(int i) {
    this.sortOrder = i;
  }

  // Default-argument constructor: bits set in mask replace description and priority with their defaults.
  public Coin(String name, String shortName, String fiatName, BigDecimal fiatPrice, BigDecimal growth, int decimals, int rank,
              int sortOrder, long lastUpdated, String description, int priority, int mask) {
    // Example: with sortOrder 5, priority 9 and mask 0x400, priority becomes 5. Mask 0x600 sets
    // both defaults. Bits other than 0x200 and 0x400 have no effect.
    this(name, shortName, fiatName, fiatPrice, growth, decimals, rank, sortOrder, lastUpdated,
        (mask & 0x200) != 0 ? "" : description, (mask & 0x400) != 0 ? sortOrder : priority);
  }
}
