/*
 * Models one Ethereum token held in a wallet account, identified by its contract address, and lets
 * it be passed between Android components as a Parcelable. The mask constructor fills in omitted
 * arguments and then calls the full constructor. That constructor sets up the Coin base and keeps
 * its own copies in public fields, which the getters and setters here read and write.
 * writeToParcel and TokenCreator must agree on one fixed field order. The balance is kept as a raw
 * integer and is scaled by decimals only inside getCoinBalance and getVolume.
 */
package app.wallet.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.wallet.model2.Asset;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class EthToken extends Coin implements Parcelable, app.wallet.core.domain.model.wallet.Tag8Wallet {
    /** The network badge the sell screen's wallet list shows beside an Ethereum wallet or token. */
    public final int iconRes = com.dordeza.android.R.drawable.ic_network_eth;

  /**
   * Android locates the parcel factory through this static field, so its name and static type must
   * stay as they are.
   */
  public static final Parcelable.Creator<EthToken> CREATOR = new TokenCreator();

  public String contractAddress;
  public int accountIndex;
  public String name;
  public String shortName;
  public String fiatName;
  public String description;

  /**
   * Raw integer amount in the token's smallest unit; getCoinBalance divides it by ten to the power
   * of decimals.
   */
  public BigInteger balance;

  public BigDecimal fiatPrice;

  public BigDecimal growth;

  public int colorIndex;

  /**
   * Number of decimal places used to scale balance; a negative value makes BigDecimal.pow throw
   * inside getCoinBalance.
   */
  public int decimals;

  public int sorting;
  public int itemSorting;

  public long lastSyncTime;

  // Each set bit in defaults replaces the matching argument with its default value.
  public EthToken(
      String contractAddress,
      int accountIndex,
      String name,
      String shortName,
      String fiatName,
      String description,
      BigInteger balance,
      BigDecimal fiatPrice,
      BigDecimal growth,
      int colorIndex,
      int decimals,
      int sorting,
      int itemSorting,
      long lastSyncTime,
      int defaults
  ) {
    // The recognised bits are 0x10, 0x40, 0x80, 0x100, 0x200, 0x800, 0x1000 and 0x2000, and any
    // other bit has no effect. contractAddress, accountIndex, name, shortName, description and
    // decimals are always passed through. For example, defaults = 0x1800 keeps every argument
    // except sorting and itemSorting, which both become 999. Setting 0x200 derives the colour from
    // contractAddress, so that argument must then be non-null.
    this(contractAddress, accountIndex, name, shortName,
        (defaults & 0x10) != 0 ? "" : fiatName,
        description,
        (defaults & 0x40) != 0 ? BigInteger.ZERO : balance,
        (defaults & 0x80) != 0 ? BigDecimal.ZERO : fiatPrice,
        (defaults & 0x100) != 0 ? BigDecimal.ZERO : growth,
        (defaults & 0x200) != 0 ? colorIndexFor(contractAddress) : colorIndex,
        decimals,
        (defaults & 0x800) != 0 ? 999 : sorting,
        (defaults & 0x1000) != 0 ? 999 : itemSorting,
        (defaults & 0x2000) != 0 ? 0L : lastSyncTime);
  }

  public EthToken(
      String contractAddress,
      int accountIndex,
      String name,
      String shortName,
      String fiatName,
      String description,
      BigInteger balance,
      BigDecimal fiatPrice,
      BigDecimal growth,
      int colorIndex,
      int decimals,
      int sorting,
      int itemSorting,
      long lastSyncTime
  ) {
    // 512 makes the base class use its default description
    super(name, shortName, fiatName, fiatPrice, growth, colorIndex, decimals, sorting, lastSyncTime, null, itemSorting, 512);
    // The getters and setters here use these fields, and setters change only them, not anything
    // the base constructor stored.
    this.contractAddress = contractAddress;
    this.accountIndex = accountIndex;
    this.name = name;
    this.shortName = shortName;
    this.fiatName = fiatName;
    this.description = description;
    this.balance = balance;
    this.fiatPrice = fiatPrice;
    this.growth = growth;
    this.colorIndex = colorIndex;
    this.decimals = decimals;
    this.sorting = sorting;
    this.itemSorting = itemSorting;
    this.lastSyncTime = lastSyncTime;
  }

  // Random index in 3..19 for an empty contract, otherwise derived from the contract bytes.
  private static int colorIndexFor(String contract) {
    // An empty contract gets a fresh random colour on each call, so two such tokens may differ;
    // the parcel round trip keeps the stored value instead of calling this again.
    if (contract.length() == 0) {
      return RangesKt.random(new IntRange(3, 19), Random.Default);
    }
    byte[] bytes = contract.getBytes(Charsets.UTF_8);
    Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
    // BigInteger reads the UTF-8 bytes as a signed big-endian number, and mod always returns 0..15
    // even for a negative value. The index is therefore 3..18 and depends only on the low four
    // bits of the last byte. For example, a contract ending in '1' (byte 0x31) gives 1 + 3 = 4,
    // and the same contract always gets the same colour.
    return new BigInteger(bytes).mod(BigInteger.valueOf(16)).intValue() + 3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    // The write order here must match the read order in TokenCreator.createFromParcel exactly; the
    // three numeric amounts go through Java serialisation rather than primitive writes.
    parcel.writeString(this.contractAddress);
    parcel.writeInt(this.accountIndex);
    parcel.writeString(this.name);
    parcel.writeString(this.shortName);
    parcel.writeString(this.fiatName);
    parcel.writeString(this.description);
    parcel.writeSerializable(this.balance);
    parcel.writeSerializable(this.fiatPrice);
    parcel.writeSerializable(this.growth);
    parcel.writeInt(this.colorIndex);
    parcel.writeInt(this.decimals);
    parcel.writeInt(this.sorting);
    parcel.writeInt(this.itemSorting);
    parcel.writeLong(this.lastSyncTime);
  }

  @Override
  public boolean matches(Asset asset) {
    // Only ETH-family TOKEN assets qualify, and the contract comparison ignores letter case, so
    // mixed-case and lower-case spellings of the same hex address match.
    return asset != null && asset.category == AccountType.TOKEN && asset.family == CoinType.ETH
        && StringsKt.equals(asset.contract, contractAddress, true);
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public void setName(String var1) {
    Intrinsics.checkParameterIsNotNull(var1, "<set-?>");
    this.name = var1;
  }

  @Override
  public String getShortName() {
    return this.shortName;
  }

  @Override
  public void setShortName(String var1) {
    Intrinsics.checkParameterIsNotNull(var1, "<set-?>");
    this.shortName = var1;
  }

  @Override
  public String getFiatName() {
    return this.fiatName;
  }

  @Override
  public String getDescription() {
    return this.description;
  }

  @Override
  public void setDescription(String var1) {
    Intrinsics.checkParameterIsNotNull(var1, "<set-?>");
    this.description = var1;
  }


  @Override
  public BigDecimal getFiatPrice() {
    return this.fiatPrice;
  }


  @Override
  public BigDecimal getGrowth() {
    return this.growth;
  }


  @Override
  public BigDecimal getCoinBalance() {
    // Division by a power of ten always terminates, so this exact-divide overload cannot fail on a
    // repeating quotient. For example, balance 1500000000000000000 with decimals 18 gives 1.5.
    BigDecimal balance = new BigDecimal(this.balance).divide(BigDecimal.TEN.pow(decimals));
    Intrinsics.checkExpressionValueIsNotNull(balance, "balance.toBigDecimal().d…ecimal.TEN.pow(decimals))");
    return balance;
  }

  @Override
  public BigDecimal getVolume() {
    // Fiat value of the holding: a coin balance of 1.5 at fiatPrice 2000 gives 3000.0.
    BigDecimal fiatPrice = getCoinBalance().multiply(this.fiatPrice);
    Intrinsics.checkExpressionValueIsNotNull(fiatPrice, "getCoinBalance().multiply(fiatPrice)");
    return fiatPrice;
  }

  @Override
  public int getColorIndex() {
    return this.colorIndex;
  }

  @Override
  public int getDecimals() {
    return this.decimals;
  }

  /**
   * The interface's sort order maps to sorting and its priority to itemSorting.
   */
  @Override
  public int getSortOrder() {
    return this.sorting;
  }

  @Override
  public void setSortOrder(int var1) {
    this.sorting = var1;
  }

  @Override
  public int getPriority() {
    return this.itemSorting;
  }

  @Override
  public void setPriority(int var1) {
    this.itemSorting = var1;
  }

  @Override
  public long getLastUpdated() {
    return this.lastSyncTime;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("EthToken(contractAddress=");
    sb.append(this.contractAddress);
    sb.append(", accountIndex=");
    sb.append(this.accountIndex);
    sb.append(", name=");
    sb.append(this.name);
    sb.append(", shortName=");
    sb.append(this.shortName);
    sb.append(", fiatName=");
    sb.append(this.fiatName);
    sb.append(", description=");
    sb.append(this.description);
    sb.append(", balance=");
    sb.append(this.balance);
    sb.append(", fiatPrice=");
    sb.append(this.fiatPrice);
    sb.append(", growth=");
    sb.append(this.growth);
    sb.append(", colorIndex=");
    sb.append(this.colorIndex);
    sb.append(", decimals=");
    sb.append(this.decimals);
    sb.append(", sorting=");
    sb.append(this.sorting);
    sb.append(", itemSorting=");
    sb.append(this.itemSorting);
    sb.append(", lastSyncTime=");
    sb.append(this.lastSyncTime);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public int hashCode() {
    String str = this.contractAddress;
    int i = 0;
    // Folds in the same fields, in the same order, that equals compares, multiplying by 31 at each
    // step and counting null references as 0; a field added to equals must be added here too.
    int hashCode = ((str != null ? str.hashCode() : 0) * 31 + this.accountIndex) * 31;
    String str2 = this.name;
    int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
    String str3 = this.shortName;
    int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
    String str4 = this.fiatName;
    int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
    String str5 = this.description;
    int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
    BigInteger bigInteger = this.balance;
    int hashCode6 = (hashCode5 + (bigInteger != null ? bigInteger.hashCode() : 0)) * 31;
    BigDecimal bigDecimal = this.fiatPrice;
    int hashCode7 = (hashCode6 + (bigDecimal != null ? bigDecimal.hashCode() : 0)) * 31;
    BigDecimal bigDecimal2 = this.growth;
    if (bigDecimal2 != null) {
      i = bigDecimal2.hashCode();
    }
    return ((((((hashCode7 + i) * 31 + this.colorIndex) * 31 + this.decimals) * 31 + this.sorting) * 31 + this.itemSorting) * 31) + Long.hashCode(this.lastSyncTime);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof EthToken)) {
      return false;
    }
    EthToken ethToken = (EthToken) obj;
    // Every field takes part, including mutable ones such as balance, sorting and lastSyncTime, so
    // an instance must not be changed while it is a key in a hash-based collection. BigDecimal
    // equality also counts scale, so prices of 1.0 and 1.00 make two tokens unequal.
    return Intrinsics.areEqual(this.contractAddress, ethToken.contractAddress) && this.accountIndex == ethToken.accountIndex && Intrinsics.areEqual(this.name, ethToken.name) && Intrinsics.areEqual(this.shortName, ethToken.shortName) && Intrinsics.areEqual(this.fiatName, ethToken.fiatName) && Intrinsics.areEqual(this.description, ethToken.description) && Intrinsics.areEqual(this.balance, ethToken.balance) && Intrinsics.areEqual(this.fiatPrice, ethToken.fiatPrice) && Intrinsics.areEqual(this.growth, ethToken.growth) && this.colorIndex == ethToken.colorIndex && this.decimals == ethToken.decimals && this.sorting == ethToken.sorting && this.itemSorting == ethToken.itemSorting && this.lastSyncTime == ethToken.lastSyncTime;


  }

  /**
   * Rebuilds tokens through the full constructor, reading fields in the order writeToParcel wrote
   * them. No defaults are reapplied, and a stored colorIndex is kept rather than derived again.
   */
  public static final class TokenCreator implements android.os.Parcelable.Creator{

    @Override
    public Object createFromParcel(android.os.Parcel in) {
      Intrinsics.checkParameterIsNotNull(in, "in");
      return new EthToken(in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), (BigInteger) in.readSerializable(), (BigDecimal) in.readSerializable(), (BigDecimal) in.readSerializable(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readLong());
    }

    @Override
    public Object[] newArray(int size) {
      return new EthToken[size];
    }
  }
}
