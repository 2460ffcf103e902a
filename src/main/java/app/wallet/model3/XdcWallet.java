/*
 * XdcWallet holds the display, pricing and balance state of one XDC wallet account. Its
 * constructors pass eleven of the sixteen values to the Coin superclass and also keep all sixteen
 * in public fields. The getters and setters read and write only those fields. writeToParcel and
 * ParcelCreator.createFromParcel must handle the fields in exactly the same order. equals,
 * hashCode and toString each cover all sixteen fields and ignore superclass state.
 */
package app.wallet.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.wallet.model2.Asset;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class XdcWallet extends Coin implements Parcelable, app.wallet.core.domain.model.wallet.Tag11Wallet {
    public static final Parcelable.Creator<XdcWallet> CREATOR = new ParcelCreator();
    public String address;
    /**
     * Raw integer amount in the smallest unit. getCoinBalance scales it down by 10 to the power of
     * decimals.
     */
    public BigInteger balance;
    public BigInteger blockHeight;
    public int colorIndex;
    public String description;
    /**
     * Backs the Tag11Wallet priority accessors, getPriority and setPriority.
     */
    public int itemSorting;
    public boolean isHidden;
    /**
     * Backs the sort-order accessors, getSortOrder and setSortOrder, and is separate from
     * itemSorting.
     */
    public int sorting;
    public int decimals;
    public String fiatName;
    public String name;
    public String shortName;
    public BigDecimal fiatPrice;
    public BigDecimal growth;
    public long lastSyncTime;
    public int accountIndex;

    // Each set bit in defaults replaces the matching argument (in parameter order) with its default value.
    public XdcWallet(String name, String shortName, String fiatName, boolean isHidden, BigDecimal fiatPrice,
            BigDecimal growth, int colorIndex, int decimals, int sorting, int itemSorting, long lastSyncTime,
            BigInteger blockHeight, BigInteger balance, String address, int accountIndex, String description,
            int defaults) {
        // address, accountIndex and description have no bit, so they always come from the
        // arguments. For example, defaults = 0x82 sets bits 2 and 0x80, replacing shortName with
        // "XDC" and decimals with 18. Every other value stays as passed.
        this((defaults & 1) != 0 ? "XinFin Network" : name,
                (defaults & 2) != 0 ? "XDC" : shortName,
                (defaults & 4) != 0 ? "" : fiatName,
                (defaults & 8) != 0 ? false : isHidden,
                (defaults & 0x10) != 0 ? BigDecimal.ZERO : fiatPrice,
                (defaults & 0x20) != 0 ? BigDecimal.ZERO : growth,
                (defaults & 0x40) != 0 ? -7 : colorIndex,
                (defaults & 0x80) != 0 ? 18 : decimals,
                (defaults & 0x100) != 0 ? 999 : sorting,
                (defaults & 0x200) != 0 ? 999 : itemSorting,
                (defaults & 0x400) != 0 ? 0L : lastSyncTime,
                (defaults & 0x800) != 0 ? BigInteger.ZERO : blockHeight,
                (defaults & 0x1000) != 0 ? BigInteger.ZERO : balance,
                address, accountIndex, description);
    }

    public XdcWallet(String name, String shortName, String fiatName, boolean isHidden, BigDecimal fiatPrice,
            BigDecimal growth, int colorIndex, int decimals, int sorting, int itemSorting, long lastSyncTime,
            BigInteger blockHeight, BigInteger balance, String address, int accountIndex, String description) {
        // The superclass takes itemSorting last, in a different position from this constructor's
        // parameter list. It does not receive isHidden, blockHeight, balance, address or
        // accountIndex.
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
        this.accountIndex = accountIndex;
        this.description = description;
    }

    // Each set bit in keep takes the matching value (in parameter order) from the given wallet instead of the argument.
    public static XdcWallet copy(XdcWallet wallet, String name, String shortName, String fiatName, boolean isHidden,
            BigDecimal fiatPrice, BigDecimal growth, int colorIndex, int decimals, int sorting, int itemSorting,
            long lastSyncTime, BigInteger blockHeight, BigInteger balance, String address, int accountIndex,
            String description, int keep) {
        // The ternaries read from wallet only when the matching bit is set, so wallet is
        // dereferenced only for set bits. For example, keep = 0x1800 keeps blockHeight and balance
        // from wallet and takes the other fourteen values from the arguments. keep = 0xFFFF builds
        // a field-by-field copy, which shares the same immutable BigInteger, BigDecimal and String
        // references.
        return new XdcWallet(
                (keep & 1) != 0 ? wallet.name : name,
                (keep & 2) != 0 ? wallet.shortName : shortName,
                (keep & 4) != 0 ? wallet.fiatName : fiatName,
                (keep & 8) != 0 ? wallet.isHidden : isHidden,
                (keep & 0x10) != 0 ? wallet.fiatPrice : fiatPrice,
                (keep & 0x20) != 0 ? wallet.growth : growth,
                (keep & 0x40) != 0 ? wallet.colorIndex : colorIndex,
                (keep & 0x80) != 0 ? wallet.decimals : decimals,
                (keep & 0x100) != 0 ? wallet.sorting : sorting,
                (keep & 0x200) != 0 ? wallet.itemSorting : itemSorting,
                (keep & 0x400) != 0 ? wallet.lastSyncTime : lastSyncTime,
                (keep & 0x800) != 0 ? wallet.blockHeight : blockHeight,
                (keep & 0x1000) != 0 ? wallet.balance : balance,
                (keep & 0x2000) != 0 ? wallet.address : address,
                (keep & 0x4000) != 0 ? wallet.accountIndex : accountIndex,
                (keep & 0x8000) != 0 ? wallet.description : description);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void setPriority(int priority) {
        // Priority and itemSorting are the same value, so this pairs with getPriority below.
        this.itemSorting = priority;
    }

    @Override
    public void setName(String str) {
        this.name = str;
    }

    @Override
    public void setShortName(String str) {
        this.shortName = str;
    }

    @Override
    public void setSortOrder(int sortOrder) {
        // Sort order maps to sorting, not to itemSorting.
        this.sorting = sortOrder;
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
    public long getLastUpdated() {
        return this.lastSyncTime;
    }

    @Override
    public String getDescription() {
        return this.description;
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
    public int getPriority() {
        return this.itemSorting;
    }

    @Override
    public int getSortOrder() {
        return this.sorting;
    }

    @Override
    public boolean matches(Asset asset) {
        AccountType accountType;
        // The result is false for a null asset or a null category. Otherwise it is true only for
        // the WALLET category with the XDC family.
        return asset != null && (accountType = asset.category) != null && accountType == AccountType.WALLET && asset.family == CoinType.XDC;
    }

    @Override
    public String getFiatName() {
        return this.fiatName;
    }

    @Override
    public void setDescription(String str) {
        this.description = str;
    }

    @Override
    public BigDecimal getCoinBalance() {
        // Dividing by an exact power of ten always terminates, so the unbounded divide gives an
        // exact result. For example, balance 1500000000000000000 with decimals 18 gives 1.5. A
        // negative decimals value makes pow throw ArithmeticException.
        return new BigDecimal(this.balance).divide(BigDecimal.TEN.pow(this.decimals));
    }

    @Override
    public BigDecimal getVolume() {
        // This multiplies the scaled coin amount by fiatPrice with no rounding. For example, 1.5 ×
        // 0.04 gives 0.060.
        return getCoinBalance().multiply(this.fiatPrice);
    }

    @Override
    public int getDecimals() {
        return this.decimals;
    }

    @Override
    public int getColorIndex() {
        return this.colorIndex;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.shortName);
        parcel.writeString(this.fiatName);
        // The boolean travels as an int. createFromParcel turns it back with != 0.
        parcel.writeInt(this.isHidden ? 1 : 0);
        // BigDecimal and BigInteger values go through Java serialization. The write sequence below
        // is the contract the reader relies on, so adding or moving a field means changing both
        // sides.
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

    public static final class ParcelCreator implements Parcelable.Creator<XdcWallet> {
        @Override
        public XdcWallet createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads consume the parcel in the
            // order writeToParcel wrote it. Each readSerializable cast must match the type written
            // at that position.
            return new XdcWallet(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0,
                    (BigDecimal) parcel.readSerializable(), (BigDecimal) parcel.readSerializable(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readLong(),
                    (BigInteger) parcel.readSerializable(), (BigInteger) parcel.readSerializable(),
                    parcel.readString(), parcel.readInt(), parcel.readString());
        }

        @Override
        public XdcWallet[] newArray(int i) {
            // Returns an array of the requested length filled with nulls, as Parcelable.Creator
            // requires.
            return new XdcWallet[i];
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof XdcWallet)) {
            return false;
        }
        XdcWallet xdcWallet = (XdcWallet) obj;
        // Because all these fields are public and mutable, changing one after the object is placed
        // in a hash-based collection breaks later lookups.
        return Objects.equals(this.name, xdcWallet.name) && Objects.equals(this.shortName, xdcWallet.shortName) && Objects.equals(this.fiatName, xdcWallet.fiatName) && this.isHidden == xdcWallet.isHidden && Objects.equals(this.fiatPrice, xdcWallet.fiatPrice) && Objects.equals(this.growth, xdcWallet.growth) && this.colorIndex == xdcWallet.colorIndex && this.decimals == xdcWallet.decimals && this.sorting == xdcWallet.sorting && this.itemSorting == xdcWallet.itemSorting && this.lastSyncTime == xdcWallet.lastSyncTime && Objects.equals(this.blockHeight, xdcWallet.blockHeight) && Objects.equals(this.balance, xdcWallet.balance) && Objects.equals(this.address, xdcWallet.address) && this.accountIndex == xdcWallet.accountIndex && Objects.equals(this.description, xdcWallet.description);
    }

    @Override
    public int hashCode() {
        // This combines the same fields as equals, in the same order, using a multiplier of 31. A
        // null reference contributes 0, which keeps the result consistent with Objects.equals in
        // equals.
        int result = this.name != null ? this.name.hashCode() : 0;
        result = result * 31 + (this.shortName != null ? this.shortName.hashCode() : 0);
        result = result * 31 + (this.fiatName != null ? this.fiatName.hashCode() : 0);
        result = result * 31 + (this.isHidden ? 1 : 0);
        result = result * 31 + (this.fiatPrice != null ? this.fiatPrice.hashCode() : 0);
        result = result * 31 + (this.growth != null ? this.growth.hashCode() : 0);
        result = result * 31 + this.colorIndex;
        result = result * 31 + this.decimals;
        result = result * 31 + this.sorting;
        result = result * 31 + this.itemSorting;
        result = result * 31 + Long.hashCode(this.lastSyncTime);
        result = result * 31 + (this.blockHeight != null ? this.blockHeight.hashCode() : 0);
        result = result * 31 + (this.balance != null ? this.balance.hashCode() : 0);
        result = result * 31 + (this.address != null ? this.address.hashCode() : 0);
        result = result * 31 + this.accountIndex;
        result = result * 31 + (this.description != null ? this.description.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order of the constructor parameters. The BigDecimal
        // and BigInteger values appear in their default string forms.
        return "XdcWallet(name=" + this.name + ", shortName=" + this.shortName + ", fiatName=" + this.fiatName + ", isHidden=" + this.isHidden + ", fiatPrice=" + this.fiatPrice + ", growth=" + this.growth + ", colorIndex=" + this.colorIndex + ", decimals=" + this.decimals + ", sorting=" + this.sorting + ", itemSorting=" + this.itemSorting + ", lastSyncTime=" + this.lastSyncTime + ", blockHeight=" + this.blockHeight + ", balance=" + this.balance + ", address=" + this.address + ", accountIndex=" + this.accountIndex + ", description=" + this.description + ")";
    }
}
