/*
 * Holds one EOS token balance for an account, keyed by its contract, as a Coin that Android can
 * carry through a Parcel. The checked constructor stores its arguments in public mutable fields,
 * which the overridden getters read and the setters write, and the mask constructor fills defaults
 * before delegating to it. equals, hashCode, toString, writeToParcel and TokenCreator each walk
 * the same thirteen fields in one order, so adding a field means changing all five. matches links
 * an instance to an Asset by category, family and contract.
 */
package app.wallet.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.codec.base.UInt;
import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.wallet.model2.Asset;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ElbeVik extends Coin implements Parcelable, app.wallet.core.domain.model.wallet.Tag6Wallet {

    /**
     * Android's Parcelable machinery looks up this static CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<ElbeVik> CREATOR = new TokenCreator();

    public String accountName;

    public String contract;

    public BigDecimal balance;

    public String name;

    public String shortName;

    public String fiatName;

    public BigDecimal fiatPrice;

    public BigDecimal growth;

    /**
     * Mask bit 256 sets this to a random value from 3 to 19 inclusive, so two instances built with
     * that bit and otherwise equal usually compare unequal.
     */
    public int colorIndex;

    public int decimals;

    public int sorting;

    public long lastSyncTime;

    public String description;

    /**
     * Set once in the constructor and left out of equals, hashCode, toString and the parcel, so an
     * instance read back from a Parcel gets it from the constructor again.
     */
    public byte[] litEndBytes;

    public ElbeVik(String accountName, String contract, BigDecimal balance, String name, String shortName, String fiatName, BigDecimal fiatPrice, BigDecimal growth, int colorIndex, int decimals, int sorting, long lastSyncTime, String description) {
        // The shared display values also go to Coin, and the trailing arguments are fixed; the
        // getters overridden below read this class's own fields.
        super(name, shortName, fiatName, fiatPrice, growth, colorIndex, decimals, sorting, lastSyncTime, null, 0, 1536);
        // Java runs super first, so a null argument has already reached Coin's constructor before
        // this check throws.
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(contract, "contract");
        Intrinsics.checkNotNullParameter(balance, "balance");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(shortName, "shortName");
        Intrinsics.checkNotNullParameter(fiatName, "fiatName");
        Intrinsics.checkNotNullParameter(fiatPrice, "fiatPrice");
        Intrinsics.checkNotNullParameter(growth, "growth");
        Intrinsics.checkNotNullParameter(description, "description");
        this.accountName = accountName;
        this.contract = contract;
        this.balance = balance;
        this.name = name;
        this.shortName = shortName;
        this.fiatName = fiatName;
        this.fiatPrice = fiatPrice;
        this.growth = growth;
        this.colorIndex = colorIndex;
        this.decimals = decimals;
        this.sorting = sorting;
        this.lastSyncTime = lastSyncTime;
        this.description = description;
        // The bytes come from a UInt built from 0, and the check throws if that field is null.
        byte[] bytes = new UInt(0).litEndBytes;
        Intrinsics.checkNotNullExpressionValue(bytes, "UInt.of(0).litEndBytes");
        this.litEndBytes = bytes;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public ElbeVik(String accountName, String contract, BigDecimal balance, String name, String shortName, String fiatName, BigDecimal fiatPrice, BigDecimal growth, int colorIndex, int decimals, int sorting, long lastSyncTime, String description, int mask) {
        // Bit positions follow parameter positions, so accountName is 1, contract 2 and balance 4;
        // only the bits 4, 32, 64, 128, 256, 1024, 2048 and 4096 are read, and accountName,
        // contract, name, shortName and decimals always pass through. For example mask 1028 (4 +
        // 1024) gives balance BigDecimal.ZERO and sorting 999, and bit 4096 makes description
        // equal to accountName.
        this(accountName, contract, (mask & 4) != 0 ? BigDecimal.ZERO : balance, name, shortName, (mask & 32) != 0 ? "" : fiatName, (mask & 64) != 0 ? BigDecimal.ZERO : fiatPrice, (mask & 128) != 0 ? BigDecimal.ZERO : growth, (mask & 256) != 0 ? RangesKt.random(new IntRange(3, 19), Random.Default) : colorIndex, decimals, (mask & 1024) != 0 ? 999 : sorting, (mask & 2048) != 0 ? 0L : lastSyncTime, (mask & 4096) != 0 ? accountName : description);
    }

    @Override
    public BigDecimal getMarketPrice() {
        return this.balance;
    }

    @Override
    public int getDecimals() {
        return this.decimals;
    }

    @Override
    public int getRank() {
        return this.decimals;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public BigDecimal getVolume() {
        // No rounding is applied, so the result's scale is the sum of both scales: balance 2.50
        // times fiatPrice 1.2 gives 3.000.
        BigDecimal multiply = this.balance.multiply(this.fiatPrice);
        Intrinsics.checkNotNullExpressionValue(multiply, "balance.multiply(fiatPrice)");
        return multiply;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // BigDecimal equality depends on scale, so balances of 1.0 and 1.00 make two instances
        // unequal even though compareTo would call them equal.
        if (this != obj) {
            if (obj instanceof ElbeVik) {
                ElbeVik elbeVik = (ElbeVik) obj;
                if (Intrinsics.areEqual(this.accountName, elbeVik.accountName) && Intrinsics.areEqual(this.contract, elbeVik.contract) && Intrinsics.areEqual(this.balance, elbeVik.balance) && Intrinsics.areEqual(this.name, elbeVik.name) && Intrinsics.areEqual(this.shortName, elbeVik.shortName) && Intrinsics.areEqual(this.fiatName, elbeVik.fiatName) && Intrinsics.areEqual(this.fiatPrice, elbeVik.fiatPrice) && Intrinsics.areEqual(this.growth, elbeVik.growth) && this.colorIndex == elbeVik.colorIndex && this.decimals == elbeVik.decimals && this.sorting == elbeVik.sorting && this.lastSyncTime == elbeVik.lastSyncTime && Intrinsics.areEqual(this.description, elbeVik.description)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public String getFiatName() {
        return this.fiatName;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals in the same order with the 31 multiplier, so equal
        // instances hash alike; a null adds 0, which matters because the public fields can be set
        // to null after construction.
        String accountName = this.accountName;
        int result = (accountName != null ? accountName.hashCode() : 0) * 31;
        String contract = this.contract;
        result = (result + (contract != null ? contract.hashCode() : 0)) * 31;
        BigDecimal balance = this.balance;
        result = (result + (balance != null ? balance.hashCode() : 0)) * 31;
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        String shortName = this.shortName;
        result = (result + (shortName != null ? shortName.hashCode() : 0)) * 31;
        String fiatName = this.fiatName;
        result = (result + (fiatName != null ? fiatName.hashCode() : 0)) * 31;
        BigDecimal fiatPrice = this.fiatPrice;
        result = (result + (fiatPrice != null ? fiatPrice.hashCode() : 0)) * 31;
        BigDecimal growth = this.growth;
        result = (result + (growth != null ? growth.hashCode() : 0)) * 31;
        result = (result + this.colorIndex) * 31;
        result = (result + this.decimals) * 31;
        result = (result + this.sorting) * 31;
        long lastSyncTime = this.lastSyncTime;
        // The long is reduced to an int by XORing its high and low 32 bits, the same folding
        // Long.hashCode uses.
        result = (result + (int) (lastSyncTime ^ (lastSyncTime >>> 32))) * 31;
        String description = this.description;
        return result + (description != null ? description.hashCode() : 0);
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
    public String getKey() {
        // The key string is whatever the shared WalletSerializer instance produces for this
        // object, not a value built here.
        return WalletSerializer.INSTANCE.serialize(this);
    }

    @Override
    public long getLastUpdated() {
        return this.lastSyncTime;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getShortName() {
        return this.shortName;
    }

    @Override
    public int getSortOrder() {
        return this.sorting;
    }

    @Override
    public boolean matches(Asset asset) {
        // An asset matches only if it is non-null, its category is TOKEN, its family is EOS and
        // its contract equals this one; a wallet-category EOS asset never matches here.
        return asset != null && asset.category == AccountType.TOKEN && asset.family == CoinType.EOS && Intrinsics.areEqual(asset.contract, this.contract);
    }

    @Override
    public void setDescription(String description) {
        // name, shortName, description and sorting all feed equals and hashCode, so an instance
        // must not be changed by any setter while it sits in a hash-based collection.
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ElbeVik(accountName=");
        sb.append(this.accountName);
        sb.append(", contract=");
        sb.append(this.contract);
        sb.append(", balance=");
        sb.append(this.balance);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", shortName=");
        sb.append(this.shortName);
        sb.append(", fiatName=");
        sb.append(this.fiatName);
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
        sb.append(", lastSyncTime=");
        sb.append(this.lastSyncTime);
        sb.append(", description=");
        return sb.append(this.description).append(")").toString();
    }

    @Override
    public void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @Override
    public void setShortName(String shortName) {
        Intrinsics.checkNotNullParameter(shortName, "<set-?>");
        this.shortName = shortName;
    }

    @Override
    public void setSortOrder(int sorting) {
        this.sorting = sorting;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Fields are written in constructor order, and createFromParcel reads them back purely by
        // position, so the two orders must stay identical.
        parcel.writeString(this.accountName);
        parcel.writeString(this.contract);
        // BigDecimal values go through Java serialization, since Parcel has no dedicated
        // BigDecimal writer.
        parcel.writeSerializable(this.balance);
        parcel.writeString(this.name);
        parcel.writeString(this.shortName);
        parcel.writeString(this.fiatName);
        parcel.writeSerializable(this.fiatPrice);
        parcel.writeSerializable(this.growth);
        parcel.writeInt(this.colorIndex);
        parcel.writeInt(this.decimals);
        parcel.writeInt(this.sorting);
        parcel.writeLong(this.lastSyncTime);
        parcel.writeString(this.description);
    }

    public static final class TokenCreator implements Creator<ElbeVik> {
        @Override
        public ElbeVik createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // If any string or BigDecimal reads back as null, the constructor's null checks throw
            // instead of returning a partial object.
            return new ElbeVik(parcel.readString(), parcel.readString(), (BigDecimal) parcel.readSerializable(), parcel.readString(), parcel.readString(), parcel.readString(), (BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readLong(), parcel.readString());
        }

        @Override
        public ElbeVik[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as the Creator contract
            // expects.
            return new ElbeVik[size];
        }
    }
}
