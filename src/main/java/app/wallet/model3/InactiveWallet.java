/*
 * Holds the display and price data of a wallet entry that has no balance of its own. Balance and
 * volume always come back as zero, and every instance returns the same fixed key. It matches only
 * assets whose category is UNKNOWN and whose family is EOS. The constructor passes its nine values
 * to the Coin constructor and also keeps them in its own fields. Those fields are compared in
 * equals and hashCode and go through a Parcel in one fixed order, written by writeToParcel and
 * read back by the nested creator.
 */
package app.wallet.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.wallet.model2.Asset;
import common.util.text.helpers.LayoutInflaterHelper;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class InactiveWallet extends Coin implements Parcelable {
    /**
     * Android uses this creator to rebuild instances from a Parcel, so it must read the fields in
     * exactly the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<InactiveWallet> CREATOR = new InactiveWalletCreator();
    public String name;
    public String shortName;
    public String fiatName;
    /**
     * The reference fields are public and can be reassigned directly, which bypasses the null
     * checks in the constructor and setters; equals and hashCode both accept null in them.
     */
    public BigDecimal fiatPrice;
    public BigDecimal growth;
    public int colorIndex;
    public int decimals;
    public int sorting;
    public long lastSyncTime;

    // Uses the default value for every argument whose bit is set in mask.
    public InactiveWallet(String name, String shortName, String fiatName, BigDecimal fiatPrice, BigDecimal growth, int colorIndex, int decimals, int sorting, long lastSyncTime, int mask) {
        // Bits 1 and 2 have no default, so name and shortName are always taken as passed. For
        // example, mask 8 | 128 replaces fiatPrice with zero and sorting with 999 and keeps every
        // other argument.
        this(name, shortName, (mask & 4) != 0 ? "" : fiatName, (mask & 8) != 0 ? BigDecimal.ZERO : fiatPrice, (mask & 16) != 0 ? BigDecimal.ZERO : growth, (mask & 32) != 0 ? -1 : colorIndex, (mask & 64) != 0 ? 0 : decimals, (mask & 128) != 0 ? 999 : sorting, (mask & 256) != 0 ? 0L : lastSyncTime);
    }

    @Override // app.wallet.model3.Coin
    public String getKey() {
        // Every instance returns this same constant, so two inactive wallets cannot be told apart
        // by key, only by equals.
        return "inactive_eos";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InactiveWallet) {
                InactiveWallet inactiveWallet = (InactiveWallet) obj;
                // Compares all nine of this class's own fields and no superclass state; an object
                // of any other class never compares equal.
                if (Intrinsics.areEqual(this.name, inactiveWallet.name) && Intrinsics.areEqual(this.shortName, inactiveWallet.shortName) && Intrinsics.areEqual(this.fiatName, inactiveWallet.fiatName) && Intrinsics.areEqual(this.fiatPrice, inactiveWallet.fiatPrice) && Intrinsics.areEqual(this.growth, inactiveWallet.growth) && this.colorIndex == inactiveWallet.colorIndex && this.decimals == inactiveWallet.decimals && this.sorting == inactiveWallet.sorting && this.lastSyncTime == inactiveWallet.lastSyncTime) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // app.wallet.model3.Coin
    public int getColorIndex() {
        return this.colorIndex;
    }

    @Override // app.wallet.model3.Coin
    public String getFiatName() {
        return this.fiatName;
    }

    @Override // app.wallet.model3.Coin
    public BigDecimal getFiatPrice() {
        return this.fiatPrice;
    }

    @Override // app.wallet.model3.Coin
    public BigDecimal getGrowth() {
        return this.growth;
    }

    @Override // app.wallet.model3.Coin
    public BigDecimal getCoinBalance() {
        // Always zero whatever price the fields hold; getVolume below also returns zero.
        return BigDecimal.ZERO;
    }

    @Override // app.wallet.model3.Coin
    public int getDecimals() {
        return this.decimals;
    }

    @Override // app.wallet.model3.Coin
    public long getLastUpdated() {
        return this.lastSyncTime;
    }

    @Override // app.wallet.model3.Coin
    public String getName() {
        return this.name;
    }

    @Override // app.wallet.model3.Coin
    public String getShortName() {
        return this.shortName;
    }

    @Override // app.wallet.model3.Coin
    public int getSortOrder() {
        return this.sorting;
    }

    @Override // app.wallet.model3.Coin
    public BigDecimal getVolume() {
        return BigDecimal.ZERO;
    }

    @Override // java.lang.Object
    public int hashCode() {
        String str = this.name;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.shortName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.fiatName;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        BigDecimal bigDecimal = this.fiatPrice;
        int hashCode4 = (hashCode3 + (bigDecimal != null ? bigDecimal.hashCode() : 0)) * 31;
        BigDecimal bigDecimal2 = this.growth;
        if (bigDecimal2 != null) {
            i = bigDecimal2.hashCode();
        }
        // Folds in the same nine fields that equals compares, so equal objects hash equal; a null
        // string or decimal contributes 0 rather than throwing.
        return Long.hashCode(this.lastSyncTime) + LayoutInflaterHelper.combineHash(this.sorting, LayoutInflaterHelper.combineHash(this.decimals, LayoutInflaterHelper.combineHash(this.colorIndex, (hashCode4 + i) * 31, 31), 31), 31);
    }

    @Override // app.wallet.model3.Coin
    public boolean matches(Asset asset) {
        // A null asset gives false instead of throwing, and both the category and the family must
        // match.
        return asset != null && asset.category == AccountType.UNKNOWN && asset.family == CoinType.EOS;
    }

    @Override // app.wallet.model3.Coin
    public void setName(String str) {
        // Rejects null, so name and shortName stay non-null once the constructor has checked them,
        // unless a field is assigned directly.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.name = str;
    }

    @Override // app.wallet.model3.Coin
    public void setShortName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.shortName = str;
    }

    @Override // app.wallet.model3.Coin
    public void setSortOrder(int i) {
        this.sorting = i;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = LayoutInflaterHelper.newBuilder("InactiveWallet(name=");
        builder.append(this.name);
        builder.append(", shortName=");
        builder.append(this.shortName);
        builder.append(", fiatName=");
        builder.append(this.fiatName);
        builder.append(", fiatPrice=");
        builder.append(this.fiatPrice);
        builder.append(", growth=");
        builder.append(this.growth);
        builder.append(", colorIndex=");
        builder.append(this.colorIndex);
        builder.append(", decimals=");
        builder.append(this.decimals);
        builder.append(", sorting=");
        builder.append(this.sorting);
        builder.append(", lastSyncTime=");
        return LayoutInflaterHelper.appendLongAndBuild(builder, this.lastSyncTime, ")");
    }

    public InactiveWallet(String str, String str2, String str3, BigDecimal bigDecimal, BigDecimal bigDecimal2, int i, int i2, int i3, long j) {
        // Java runs this super call before the checks below, so Coin receives the arguments before
        // they are checked for null; null and 0 fill the two trailing Coin parameters.
        super(str, str2, str3, bigDecimal, bigDecimal2, i, i2, i3, j, null, 0, 1536);
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "shortName");
        Intrinsics.checkNotNullParameter(str3, "fiatName");
        Intrinsics.checkNotNullParameter(bigDecimal, "fiatPrice");
        Intrinsics.checkNotNullParameter(bigDecimal2, "growth");
        this.name = str;
        this.shortName = str2;
        this.fiatName = str3;
        this.fiatPrice = bigDecimal;
        this.growth = bigDecimal2;
        this.colorIndex = i;
        this.decimals = i2;
        this.sorting = i3;
        this.lastSyncTime = j;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.shortName);
        parcel.writeString(this.fiatName);
        // The BigDecimal values go through Java serialization, and the order of these writes is
        // the contract that createFromParcel reads back.
        parcel.writeSerializable(this.fiatPrice);
        parcel.writeSerializable(this.growth);
        parcel.writeInt(this.colorIndex);
        parcel.writeInt(this.decimals);
        parcel.writeInt(this.sorting);
        parcel.writeLong(this.lastSyncTime);
    }

    public static final class InactiveWalletCreator implements Creator {
        @Override // android.os.Parcelable.Creator
        public InactiveWallet createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads in writeToParcel's order: three strings, two BigDecimals, three ints and one
            // long. A null string or decimal read from the parcel is rejected by the constructor's
            // checks.
            return new InactiveWallet(parcel.readString(), parcel.readString(), parcel.readString(), (BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readLong());
        }

        @Override // android.os.Parcelable.Creator
        public InactiveWallet[] newArray(int i) {
            return new InactiveWallet[i];
        }
    }
}
