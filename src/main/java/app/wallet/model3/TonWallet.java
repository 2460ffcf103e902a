/*
 * Holds one wallet account of the TON family: display and price data, a raw balance in smallest
 * units together with its decimal count, a block height, an address, a final boc string and an
 * account type. The coin balance and the fiat volume are derived on demand from balance, decimals
 * and fiatPrice. There are two separate orderings: sorting, read and written through
 * get/setSortOrder, and itemSorting, read and written through get/setPriority. All seventeen
 * fields take part in equals, hashCode, toString and the Parcel round trip, which must keep one
 * fixed order. copy$default and the defaulting constructor build new instances from bit masks.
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
import java.math.BigInteger;
import java.util.Objects;

public final class TonWallet extends Coin implements Parcelable, app.wallet.core.domain.model.wallet.Tag10Wallet {
    /**
     * Rebuilds instances from a Parcel, reading the seventeen values in the same order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<TonWallet> CREATOR = new TonWalletCreator();
    /**
     * accountType and boc are final and have no setter, so changing either means building a new
     * instance, for example through copy$default.
     */
    public final int accountType;
    public String address;
    /**
     * Raw integer amount in smallest units; getCoinBalance scales it down by decimals.
     */
    public BigInteger balance;
    public final String boc;
    public BigInteger blockHeight;
    public int colorIndex;
    public String description;
    public int decimals;
    public BigDecimal fiatPrice;
    public String fiatName;
    public BigDecimal growth;
    public boolean isHidden;
    /**
     * A second ordering kept apart from sorting: getPriority and setPriority use this field, while
     * getSortOrder and setSortOrder use sorting.
     */
    public int itemSorting;
    public long lastSyncTime;
    public String name;
    public String shortName;
    public int sorting;

    public TonWallet(String name, String shortName, String fiatName, boolean isHidden, BigDecimal fiatPrice,
            BigDecimal growth, int colorIndex, int decimals, int sorting, int itemSorting, long lastSyncTime,
            BigInteger blockHeight, BigInteger balance, String address, String description, String boc,
            int accountType) {
        // Of the fields beyond Coin's usual nine values, only description and itemSorting are
        // passed on to Coin. This constructor performs no null checks of its own; copy$default
        // checks its ten reference values before it calls here.
        super(name, shortName, fiatName, fiatPrice, growth, colorIndex, decimals, sorting, lastSyncTime, description,
                itemSorting);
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
        this.description = description;
        this.boc = boc;
        this.accountType = accountType;
    }

    // Copies tonWallet, taking the wallet's own value for every field whose bit is set in i6.
    public static TonWallet copy$default(TonWallet tonWallet, String str, String str2, String str3, boolean z, BigDecimal bigDecimal, BigDecimal bigDecimal2, int i, int i2, int i3, int i4, long j, BigInteger bigInteger, BigInteger bigInteger2, String str4, String str5, String str6, int i5, int i6) {
        String str7;
        String str8;
        String str9;
        boolean z2;
        BigDecimal bigDecimal3;
        BigDecimal bigDecimal4;
        int i7;
        int i8;
        int i9;
        int i10;
        long j2;
        BigInteger bigInteger3;
        BigInteger bigInteger4;
        String str10;
        String str11;
        String str12;
        int i11;
        // Each bit of i6 selects the wallet's current value for one field, following the parameter
        // order from name at 1 to accountType at 65536. For example, i6 = 2 | 4096 keeps shortName
        // and balance from tonWallet and takes the other fifteen values from the arguments.
        if ((i6 & 1) != 0) {
            str7 = tonWallet.name;
        } else {
            str7 = str;
        }
        if ((i6 & 2) != 0) {
            str8 = tonWallet.shortName;
        } else {
            str8 = str2;
        }
        if ((i6 & 4) != 0) {
            str9 = tonWallet.fiatName;
        } else {
            str9 = str3;
        }
        if ((i6 & 8) != 0) {
            z2 = tonWallet.isHidden;
        } else {
            z2 = z;
        }
        if ((i6 & 16) != 0) {
            bigDecimal3 = tonWallet.fiatPrice;
        } else {
            bigDecimal3 = bigDecimal;
        }
        if ((i6 & 32) != 0) {
            bigDecimal4 = tonWallet.growth;
        } else {
            bigDecimal4 = bigDecimal2;
        }
        if ((i6 & 64) != 0) {
            i7 = tonWallet.colorIndex;
        } else {
            i7 = i;
        }
        if ((i6 & 128) != 0) {
            i8 = tonWallet.decimals;
        } else {
            i8 = i2;
        }
        if ((i6 & 256) != 0) {
            i9 = tonWallet.sorting;
        } else {
            i9 = i3;
        }
        if ((i6 & 512) != 0) {
            i10 = tonWallet.itemSorting;
        } else {
            i10 = i4;
        }
        if ((i6 & 1024) != 0) {
            j2 = tonWallet.lastSyncTime;
        } else {
            j2 = j;
        }
        if ((i6 & 2048) != 0) {
            bigInteger3 = tonWallet.blockHeight;
        } else {
            bigInteger3 = bigInteger;
        }
        if ((i6 & 4096) != 0) {
            bigInteger4 = tonWallet.balance;
        } else {
            bigInteger4 = bigInteger2;
        }
        if ((i6 & 8192) != 0) {
            str10 = tonWallet.address;
        } else {
            str10 = str4;
        }
        if ((i6 & 16384) != 0) {
            str11 = tonWallet.description;
        } else {
            str11 = str5;
        }
        if ((i6 & 32768) != 0) {
            str12 = tonWallet.boc;
        } else {
            str12 = str6;
        }
        if ((i6 & 65536) != 0) {
            i11 = tonWallet.accountType;
        } else {
            i11 = i5;
        }
        // Once the values are chosen, all ten reference results are checked for null. A null
        // argument whose bit is clear therefore fails here and never produces a wallet with a null
        // field.
        Objects.requireNonNull(tonWallet);
        Intrinsics.checkNotNullParameter(str7, "name");
        Intrinsics.checkNotNullParameter(str8, "shortName");
        Intrinsics.checkNotNullParameter(str9, "fiatName");
        Intrinsics.checkNotNullParameter(bigDecimal3, "fiatPrice");
        Intrinsics.checkNotNullParameter(bigDecimal4, "growth");
        Intrinsics.checkNotNullParameter(bigInteger3, "blockHeight");
        Intrinsics.checkNotNullParameter(bigInteger4, "balance");
        Intrinsics.checkNotNullParameter(str10, "address");
        Intrinsics.checkNotNullParameter(str11, "description");
        Intrinsics.checkNotNullParameter(str12, "boc");
        return new TonWallet(str7, str8, str9, z2, bigDecimal3, bigDecimal4, i7, i8, i9, i10, j2, bigInteger3, bigInteger4, str10, str11, str12, i11);
    }

    @Override // app.wallet.model3.Coin
    public void setPriority(int i) {
        // Priority is stored in itemSorting, not in sorting, so it leaves getSortOrder unaffected.
        this.itemSorting = i;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = LayoutInflaterHelper.newBuilder("TonWallet(name=");
        builder.append(this.name);
        builder.append(", shortName=");
        builder.append(this.shortName);
        builder.append(", fiatName=");
        builder.append(this.fiatName);
        builder.append(", isHidden=");
        builder.append(this.isHidden);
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
        builder.append(", itemSorting=");
        builder.append(this.itemSorting);
        builder.append(", lastSyncTime=");
        builder.append(this.lastSyncTime);
        builder.append(", blockHeight=");
        builder.append(this.blockHeight);
        builder.append(", balance=");
        builder.append(this.balance);
        builder.append(", address=");
        builder.append(this.address);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", boc=");
        builder.append(this.boc);
        builder.append(", accountType=");
        return LayoutInflaterHelper.appendIntAndBuild(builder, this.accountType, ")");
    }

    @Override // app.wallet.model3.Coin
    public void setName(String str) {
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

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TonWallet) {
                TonWallet tonWallet = (TonWallet) obj;
                // Compares all seventeen fields, including isHidden, balance and boc, so two
                // wallets that differ only in lastSyncTime are not equal.
                if (Intrinsics.areEqual(this.name, tonWallet.name) && Intrinsics.areEqual(this.shortName, tonWallet.shortName) && Intrinsics.areEqual(this.fiatName, tonWallet.fiatName) && this.isHidden == tonWallet.isHidden && Intrinsics.areEqual(this.fiatPrice, tonWallet.fiatPrice) && Intrinsics.areEqual(this.growth, tonWallet.growth) && this.colorIndex == tonWallet.colorIndex && this.decimals == tonWallet.decimals && this.sorting == tonWallet.sorting && this.itemSorting == tonWallet.itemSorting && this.lastSyncTime == tonWallet.lastSyncTime && Intrinsics.areEqual(this.blockHeight, tonWallet.blockHeight) && Intrinsics.areEqual(this.balance, tonWallet.balance) && Intrinsics.areEqual(this.address, tonWallet.address) && Intrinsics.areEqual(this.description, tonWallet.description) && Intrinsics.areEqual(this.boc, tonWallet.boc) && this.accountType == tonWallet.accountType) {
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
    public String getDescription() {
        return this.description;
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
        // Scales the raw balance down by 10^decimals: a balance of 1500000000 with decimals 9
        // gives 1.5. Dividing by a power of ten always terminates, so this unbounded divide cannot
        // fail on a non-terminating quotient. A negative decimals makes pow throw
        // ArithmeticException, and a null balance throws in the BigDecimal constructor.
        return new BigDecimal(this.balance).divide(BigDecimal.TEN.pow(this.decimals));
    }

    @Override // app.wallet.model3.Coin
    public int getPriority() {
        return this.itemSorting;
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
        // Fiat value of the holding, with a scale equal to the sum of both scales: a coin balance
        // of 1.5 times a fiatPrice of 2.00 gives 3.000.
        return getCoinBalance().multiply(this.fiatPrice);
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
        int hashCode4 = (hashCode3 + (this.isHidden ? 1 : 0)) * 31;
        BigDecimal bigDecimal = this.fiatPrice;
        int hashCode5 = (hashCode4 + (bigDecimal != null ? bigDecimal.hashCode() : 0)) * 31;
        BigDecimal bigDecimal2 = this.growth;
        int hashCode6 = (hashCode5 + (bigDecimal2 != null ? bigDecimal2.hashCode() : 0)) * 31;
        // The int fields and the long are folded into the running hash through helpers before the
        // big-number and string fields are added. The hash covers the same seventeen fields that
        // equals compares, so equal wallets hash equal.
        int hashCode7 = LayoutInflaterHelper.combineLongHash(this.lastSyncTime, LayoutInflaterHelper.combineHash(this.itemSorting, LayoutInflaterHelper.combineHash(this.sorting, LayoutInflaterHelper.combineHash(this.decimals, LayoutInflaterHelper.combineHash(this.colorIndex, hashCode6, 31), 31), 31), 31), 31);
        BigInteger bigInteger = this.blockHeight;
        int hashCode8 = (hashCode7 + (bigInteger != null ? bigInteger.hashCode() : 0)) * 31;
        BigInteger bigInteger2 = this.balance;
        int hashCode9 = (hashCode8 + (bigInteger2 != null ? bigInteger2.hashCode() : 0)) * 31;
        String str4 = this.address;
        int hashCode10 = (hashCode9 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.description;
        int hashCode11 = (hashCode10 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.boc;
        if (str6 != null) {
            i = str6.hashCode();
        }
        return Integer.hashCode(this.accountType) + ((hashCode11 + i) * 31);
    }

    @Override // app.wallet.model3.Coin
    public boolean matches(Asset asset) {
        // A null asset gives false; only category WALLET together with family TON matches.
        return asset != null && asset.category == AccountType.WALLET && asset.family == CoinType.TON;
    }

    @Override // app.wallet.model3.Coin
    public void setDescription(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        // Rejects null, so description stays non-null through this setter.
        this.description = str;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.shortName);
        parcel.writeString(this.fiatName);
        // The boolean is written as 1 or 0 and read back as readInt() != 0, so any nonzero int
        // restores true.
        parcel.writeInt(this.isHidden ? 1 : 0);
        parcel.writeSerializable(this.fiatPrice);
        parcel.writeSerializable(this.growth);
        parcel.writeInt(this.colorIndex);
        parcel.writeInt(this.decimals);
        parcel.writeInt(this.sorting);
        parcel.writeInt(this.itemSorting);
        parcel.writeLong(this.lastSyncTime);
        // blockHeight and balance go through Java serialization like the decimals, and every write
        // here must line up field for field with createFromParcel.
        parcel.writeSerializable(this.blockHeight);
        parcel.writeSerializable(this.balance);
        parcel.writeString(this.address);
        parcel.writeString(this.description);
        parcel.writeString(this.boc);
        parcel.writeInt(this.accountType);
    }

    public static final class TonWalletCreator implements Creator {
        @Override // android.os.Parcelable.Creator
        public TonWallet createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads the seventeen values in writeToParcel's order. The constructor checks nothing,
            // so a null read here is stored as it is.
            return new TonWallet(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, (BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readLong(), (BigInteger) parcel.readSerializable(), (BigInteger) parcel.readSerializable(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public TonWallet[] newArray(int i) {
            return new TonWallet[i];
        }
    }

    // Uses the default value for every argument whose bit is set in i6.
    public TonWallet(String str, String str2, String str3, boolean z, BigDecimal bigDecimal, BigDecimal bigDecimal2, int i, int i2, int i3, int i4, long j, BigInteger bigInteger, BigInteger bigInteger2, String str4, String str5, String str6, int i5, int i6) {
        // name, shortName, colorIndex, decimals, sorting, itemSorting and accountType get the
        // non-empty defaults shown here. address (bit 8192) has no default and is always taken
        // from str4. For example, i6 = 128 | 65536 sets decimals to 9 and accountType to -1 and
        // keeps every other argument.
        this((i6 & 1) != 0 ? "Everscale" : str, (i6 & 2) != 0 ? "EVER" : str2, (i6 & 4) != 0 ? "" : str3, (i6 & 8) != 0 ? false : z, (i6 & 16) != 0 ? BigDecimal.ZERO : bigDecimal, (i6 & 32) != 0 ? BigDecimal.ZERO : bigDecimal2, (i6 & 64) != 0 ? -6 : i, (i6 & 128) != 0 ? 9 : i2, (i6 & 256) != 0 ? 999 : i3, (i6 & 512) != 0 ? 999 : i4, (i6 & 1024) != 0 ? 0L : j, (i6 & 2048) != 0 ? BigInteger.ZERO : bigInteger, (i6 & 4096) != 0 ? BigInteger.ZERO : bigInteger2, str4, (i6 & 16384) != 0 ? "" : str5, (32768 & i6) != 0 ? "" : str6, (i6 & 65536) != 0 ? -1 : i5);
    }
}
