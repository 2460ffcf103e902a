/*
 * Models the native Ethereum wallet of one account, with its address, block height and raw
 * balance, and lets it be passed between Android components as a Parcelable. The mask constructor
 * puts in Ethereum defaults, such as the name, the symbol and 18 decimals, and then calls the full
 * constructor. That constructor sets up the Coin base and keeps its own copies in public fields,
 * which the accessors use. The balance is scaled by decimals only when asked, and writeToParcel
 * and WalletCreator share one fixed field order.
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

public final class EthWallet extends Coin implements  Parcelable, app.wallet.core.domain.model.wallet.Tag9Wallet {
    /** The network badge the sell screen's wallet list shows beside an Ethereum wallet or token. */
    public final int iconRes = com.dordeza.android.R.drawable.ic_network_eth;
    /**
     * Android finds the parcel factory through this static field by name.
     */
    public static final Parcelable.Creator<EthWallet> CREATOR = new WalletCreator();

    public String name;
    public String shortName;
    public String fiatName;
    /**
     * Written to the parcel as 1 or 0 and read back as true for any non-zero int.
     */
    public boolean isHidden;
    public BigDecimal fiatPrice;
    public BigDecimal growth;
    public int colorIndex;
    public int decimals;

    public int sorting;
    public int itemSorting;

    public long lastSyncTime;


    public BigInteger blockHeight;

    /**
     * Raw integer amount in the smallest unit; getCoinBalance divides it by ten to the power of
     * decimals, which is 18 by default.
     */
    public BigInteger balance;

    public String address;
    public int accountIndex;

    public String description;


    // Each set bit in defaults replaces the matching argument with its default value.
    public EthWallet(String name, String shortName, String fiatName, boolean isHidden, BigDecimal fiatPrice, BigDecimal growth, int colorIndex, int decimals, int sorting, int itemSorting, long lastSyncTime, BigInteger blockHeight, BigInteger balance, String address, int accountIndex, String description, int defaults) {
        // Bits 1 through 0x1000 each cover one argument, in order from name to balance. Their
        // defaults include "Ethereum", "ETH", colorIndex 1, decimals 18 and 999 for both sort
        // fields. address, accountIndex and description are always passed through unchanged. For
        // example, defaults = 0x83 keeps every argument except name, shortName and decimals, which
        // become "Ethereum", "ETH" and 18.
        this((defaults & 1) != 0 ? "Ethereum" : name,
                (defaults & 2) != 0 ? "ETH" : shortName,
                (defaults & 4) != 0 ? "" : fiatName,
                (defaults & 8) != 0 ? false : isHidden,
                (defaults & 0x10) != 0 ? BigDecimal.ZERO : fiatPrice,
                (defaults & 0x20) != 0 ? BigDecimal.ZERO : growth,
                (defaults & 0x40) != 0 ? 1 : colorIndex,
                (defaults & 0x80) != 0 ? 18 : decimals,
                (defaults & 0x100) != 0 ? 999 : sorting,
                (defaults & 0x200) != 0 ? 999 : itemSorting,
                (defaults & 0x400) != 0 ? 0L : lastSyncTime,
                (defaults & 0x800) != 0 ? BigInteger.ZERO : blockHeight,
                (defaults & 0x1000) != 0 ? BigInteger.ZERO : balance,
                address, accountIndex, description);
    }

    public EthWallet(String name, String shortName, String fiatName, boolean isHidden, BigDecimal fiatPrice, BigDecimal growth, int colorIndex, int decimals, int sorting, int itemSorting, long lastSyncTime, BigInteger blockHeight, BigInteger balance, String address, int accountIndex, String description) {
        // Unlike EthToken, this passes the description to the base constructor as given, with no
        // default-mask argument.
        super(name, shortName, fiatName, fiatPrice, growth, colorIndex, decimals, sorting, lastSyncTime, description, itemSorting);
        // The accessors here read and write these fields, not the values the base constructor
        // received.
        this.name = name;
        this.shortName = shortName;
        this.fiatName = fiatName;
        this.isHidden = isHidden;
        this.fiatPrice = fiatPrice;
        this.growth = growth;
        this.colorIndex = colorIndex;
        this.decimals = decimals;
        this.sorting = sorting;
        this.itemSorting = itemSorting;
        this.lastSyncTime = lastSyncTime;
        this.blockHeight = blockHeight;
        this.balance = balance;
        this.address = address;
        this.accountIndex = accountIndex;
        this.description = description;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void setName(String var1) {
        Intrinsics.checkParameterIsNotNull(var1, "<set-?>");
        this.name = var1;
    }

    @Override
    public final String getShortName() {
        return this.shortName;
    }

    @Override
    public final void setShortName(String var1) {
        Intrinsics.checkParameterIsNotNull(var1, "<set-?>");
        this.shortName = var1;
    }

    @Override
    public final String getFiatName() {
        return this.fiatName;
    }

    @Override
    public final BigDecimal getFiatPrice() {
        return this.fiatPrice;
    }

    @Override
    public final BigDecimal getGrowth() {
        return this.growth;
    }

    /**
     * Updates only this class's field, which getDescription returns; the new value is not passed
     * on to the base class.
     */
    @Override
    public final void setDescription(String var1) {
        Intrinsics.checkParameterIsNotNull(var1, "<set-?>");
        this.description = var1;
    }

    @Override
    public final BigDecimal getCoinBalance() {
        // Division by a power of ten always terminates, so this exact divide cannot fail on a
        // repeating quotient; a negative decimals would make pow throw. For example, balance
        // 2500000000000000000 with the default 18 decimals gives 2.5.
        BigDecimal balance = new BigDecimal(this.balance).divide(BigDecimal.TEN.pow(decimals));
        Intrinsics.checkExpressionValueIsNotNull(balance, "balance.toBigDecimal().d…ecimal.TEN.pow(decimals))");
        return balance;
    }

    @Override
    public final BigDecimal getVolume() {
        // Fiat value of the holding: a coin balance of 2.5 at fiatPrice 1800 gives 4500.0.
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

    @Override
    public String getDescription() {
        return this.description;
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
        sb.append("EthWallet(name=");
        sb.append(this.name);
        sb.append(", shortName=");
        sb.append(this.shortName);
        sb.append(", fiatName=");
        sb.append(this.fiatName);
        sb.append(", isHidden=");
        sb.append(this.isHidden);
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
        sb.append(", blockHeight=");
        sb.append(this.blockHeight);
        sb.append(", balance=");
        sb.append(this.balance);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", accountIndex=");
        sb.append(this.accountIndex);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int i = 0;
        // Folds in fields in the same order that equals compares them, multiplying by 31 at each
        // step, with null references and a false isHidden adding 0; keep it in step with equals
        // when fields change.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.shortName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.fiatName;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        int hashCode4 = (hashCode3 + (this.isHidden ? 1 : 0)) * 31;
        BigDecimal bigDecimal = this.fiatPrice;
        int hashCode5 = (hashCode4 + (bigDecimal != null ? bigDecimal.hashCode() : 0)) * 31;
        BigDecimal bigDecimal2 = this.growth;
        int hashCode6 = (hashCode5 + (bigDecimal2 != null ? bigDecimal2.hashCode() : 0)) * 31;
        int i2 = (((((hashCode6 + this.colorIndex) * 31 + this.decimals) * 31 + this.sorting) * 31 + this.itemSorting) * 31 + Long.hashCode(this.lastSyncTime)) * 31;
        BigInteger bigInteger = this.blockHeight;
        int hashCode7 = (i2 + (bigInteger != null ? bigInteger.hashCode() : 0)) * 31;
        BigInteger bigInteger2 = this.balance;
        int hashCode8 = (hashCode7 + (bigInteger2 != null ? bigInteger2.hashCode() : 0)) * 31;
        String str4 = this.address;
        int hashCode9 = ((hashCode8 + (str4 != null ? str4.hashCode() : 0)) * 31 + this.accountIndex) * 31;
        String str5 = this.description;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return hashCode9 + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EthWallet)) {
            return false;
        }
        EthWallet ethWallet = (EthWallet) obj;
        // All sixteen fields take part, including mutable balance, blockHeight, sorting and
        // lastSyncTime, so an instance must not be changed while it is a key in a hash-based
        // collection. BigDecimal comparison also counts scale, so 1.0 and 1.00 differ.
        return Intrinsics.areEqual(this.name, ethWallet.name) && Intrinsics.areEqual(this.shortName, ethWallet.shortName) && Intrinsics.areEqual(this.fiatName, ethWallet.fiatName) && this.isHidden == ethWallet.isHidden && Intrinsics.areEqual(this.fiatPrice, ethWallet.fiatPrice) && Intrinsics.areEqual(this.growth, ethWallet.growth) && this.colorIndex == ethWallet.colorIndex && this.decimals == ethWallet.decimals && this.sorting == ethWallet.sorting && this.itemSorting == ethWallet.itemSorting && this.lastSyncTime == ethWallet.lastSyncTime && Intrinsics.areEqual(this.blockHeight, ethWallet.blockHeight) && Intrinsics.areEqual(this.balance, ethWallet.balance) && Intrinsics.areEqual(this.address, ethWallet.address) && this.accountIndex == ethWallet.accountIndex && Intrinsics.areEqual(this.description, ethWallet.description);
    }

    @Override
    public boolean matches(Asset asset) {
        // Any ETH-family WALLET asset matches, because neither address nor accountIndex is
        // compared, so one instance matches every such asset.
        return asset != null && asset.category == AccountType.WALLET && asset.family == CoinType.ETH;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The write order must match the reads in WalletCreator.createFromParcel exactly. The
        // amounts and the block height go through Java serialisation, and isHidden goes through as
        // an int.
        parcel.writeString(this.name);
        parcel.writeString(this.shortName);
        parcel.writeString(this.fiatName);
        parcel.writeInt(this.isHidden ? 1 : 0);
        parcel.writeSerializable(this.fiatPrice);
        parcel.writeSerializable(this.growth);
        parcel.writeInt(this.colorIndex);
        parcel.writeInt(this.decimals);
        parcel.writeInt(this.sorting);
        parcel.writeInt(this.itemSorting);
        parcel.writeLong(this.lastSyncTime);
        parcel.writeSerializable(this.blockHeight);
        parcel.writeSerializable(this.balance);
        parcel.writeString(this.address);
        parcel.writeInt(this.accountIndex);
        parcel.writeString(this.description);
    }

    /**
     * Rebuilds wallets through the full constructor, reading fields in the order writeToParcel
     * wrote them, so no defaults are reapplied.
     */
    public static final class WalletCreator implements android.os.Parcelable.Creator {

        @Override
        public Object createFromParcel(android.os.Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // The casts rely on the serialised slots holding BigDecimal, BigDecimal, BigInteger
            // and BigInteger, in that order.
            return new EthWallet(in.readString(), in.readString(), in.readString(), in.readInt() != 0, (BigDecimal) in.readSerializable(), (BigDecimal) in.readSerializable(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readLong(), (BigInteger) in.readSerializable(), (BigInteger) in.readSerializable(), in.readString(), in.readInt(), in.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new EthWallet[size];
        }
    }
}
