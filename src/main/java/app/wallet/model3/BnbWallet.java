/*
 * Holds one wallet entry for a single coin type as a Parcelable value object, with display data,
 * sort keys, a raw integer balance and an address. Instances come from the full constructor, from
 * the bit-mask constructor that swaps selected arguments for built-in defaults, from copy, or from
 * ParcelCreator reading a Parcel. getCoinBalance and getVolume turn the raw balance into a decimal
 * amount and its fiat value. equals, hashCode and toString cover all fifteen fields. writeToParcel
 * and createFromParcel must keep the same field order.
 */
package app.wallet.model3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.wallet.model2.Asset;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class BnbWallet extends Coin implements Parcelable, app.wallet.core.domain.model.wallet.Tag1Wallet {

    /**
     * Android uses this creator to rebuild a BnbWallet from a Parcel written by writeToParcel.
     */
    public static final Parcelable.Creator<BnbWallet> CREATOR = new ParcelCreator();

    public String name;

    public String shortName;

    public String fiatName;

    /**
     * Kept only in this class; the super call does not receive it.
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
     * Raw integer amount; getCoinBalance divides it by ten to the power of decimals to get the
     * coin amount.
     */
    public BigInteger balance;

    /**
     * Not passed to the super constructor, and the bit-mask constructor has no bit that replaces
     * it.
     */
    public String address;

    public String description;

    public BnbWallet(
            String name,
            String shortName,
            String fiatName,
            boolean isHidden,
            BigDecimal fiatPrice,
            BigDecimal growth,
            int colorIndex,
            int decimals,
            int sorting,
            int itemSorting,
            long lastSyncTime,
            BigInteger blockHeight,
            BigInteger balance,
            String address,
            String description)
    {
        // Eleven values go to Coin, with itemSorting last; isHidden, blockHeight, balance and
        // address are not passed.
        super(
                name, shortName, fiatName, fiatPrice, growth,
                colorIndex, decimals, sorting, lastSyncTime, description, itemSorting

        );
        // Every getter and setter below reads or writes these fields, so a setter changes only
        // this class's copy and not the values handed to super.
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
    }

    // Every bit set in defaults replaces the matching argument by its default value.
    public BnbWallet(
            String name,
            String shortName,
            String fiatName,
            boolean isHidden,
            BigDecimal fiatPrice,
            BigDecimal growth,
            int colorIndex,
            int decimals,
            int sorting,
            int itemSorting,
            long lastSyncTime,
            BigInteger blockHeight,
            BigInteger balance,
            String address,
            String description,
            int defaults)
    {
        // Each bit picks one argument, for example defaults = 3 (bits 1 and 2) yields name
        // "Binance Coin" and shortName "BNB" and leaves everything else as passed; bit 8192 is
        // never read, so address is always taken as given.
        this(
                (defaults & 1) != 0 ? "Binance Coin" : name,
                (defaults & 2) != 0 ? "BNB" : shortName,
                (defaults & 4) != 0 ? "" : fiatName,
                (defaults & 8) != 0 ? false : isHidden,
                (defaults & 16) != 0 ? BigDecimal.ZERO : fiatPrice,
                (defaults & 32) != 0 ? BigDecimal.ZERO : growth,
                (defaults & 64) != 0 ? -5 : colorIndex,
                (defaults & 128) != 0 ? 8 : decimals,
                (defaults & 256) != 0 ? 999 : sorting,
                (defaults & 512) != 0 ? 999 : itemSorting,
                (defaults & 1024) != 0 ? 0L : lastSyncTime,
                (defaults & 2048) != 0 ? BigInteger.ZERO : blockHeight,
                (defaults & 4096) != 0 ? BigInteger.ZERO : balance,
                address,
                (defaults & 16384) != 0 ? "" : description
        );
    }

    // Every bit set in defaults takes the matching value from bnbWallet instead of the argument.
    public static BnbWallet copy(
            BnbWallet bnbWallet,
            String name,
            String shortName,
            String fiatName,
            boolean isHidden,
            BigDecimal fiatPrice,
            BigDecimal growth,
            int colorIndex,
            int decimals,
            int sorting,
            int itemSorting,
            long lastSyncTime,
            BigInteger blockHeight,
            BigInteger balance,
            String address,
            String description,
            int defaults)
    {
        // Bit values match the constructor's, for example defaults = 12288 (4096 + 8192) keeps the
        // source's balance and address and uses the arguments for all other fields.
        if ((defaults & 1) != 0) name = bnbWallet.name;
        if ((defaults & 2) != 0) shortName = bnbWallet.shortName;
        if ((defaults & 4) != 0) fiatName = bnbWallet.fiatName;
        // Primitive fields use a ternary that has the same effect as the if-assignments used for
        // reference fields.
        isHidden = (defaults & 8) != 0 ? bnbWallet.isHidden : isHidden;
        if ((defaults & 16) != 0) fiatPrice = bnbWallet.fiatPrice;
        if ((defaults & 32) != 0) growth = bnbWallet.growth;
        colorIndex = (defaults & 64) != 0 ? bnbWallet.colorIndex : colorIndex;
        decimals = (defaults & 128) != 0 ? bnbWallet.decimals : decimals;
        sorting = (defaults & 256) != 0 ? bnbWallet.sorting : sorting;
        itemSorting = (defaults & 512) != 0 ? bnbWallet.itemSorting : itemSorting;
        lastSyncTime = (defaults & 1024) != 0 ? bnbWallet.lastSyncTime : lastSyncTime;
        if ((defaults & 2048) != 0) blockHeight = bnbWallet.blockHeight;
        if ((defaults & 4096) != 0) balance = bnbWallet.balance;
        if ((defaults & 8192) != 0) address = bnbWallet.address;
        if ((defaults & 16384) != 0) description = bnbWallet.description;
        BnbWallet copied;
        Objects.requireNonNull(bnbWallet);
        // The null checks run after substitution, so a null argument passes if its bit pulls a
        // non-null value from bnbWallet; each failure throws NullPointerException named after the
        // field.
        if (name == null) throw new NullPointerException("name");
        if (shortName == null) throw new NullPointerException("shortName");
        if (fiatName == null) throw new NullPointerException("fiatName");
        if (fiatPrice == null) throw new NullPointerException("fiatPrice");
        if (growth == null) throw new NullPointerException("growth");
        if (blockHeight == null) throw new NullPointerException("blockHeight");
        if (balance == null) throw new NullPointerException("balance");
        if (address == null) throw new NullPointerException("address");
        if (description == null) throw new NullPointerException("description");
        // The result is a new instance built through the full constructor; bnbWallet itself is not
        // modified.
        copied = new BnbWallet(name, shortName, fiatName, isHidden, fiatPrice, growth, colorIndex, decimals, sorting, itemSorting, lastSyncTime, blockHeight, balance, address, description);
        return copied;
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
    public String getFiatName() {
        return this.fiatName;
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
    public int getColorIndex() {
        return this.colorIndex;
    }

    @Override
    public int getDecimals() {
        return this.decimals;
    }

    /**
     * Returns lastSyncTime under the interface's name for it.
     */
    @Override
    public long getLastUpdated() {
        return this.lastSyncTime;
    }

    @Override
    public int getSortOrder() {
        // sortOrder maps to the sorting field, while getPriority below maps to itemSorting.
        return this.sorting;
    }

    @Override
    public int getPriority() {
        return this.itemSorting;
    }

    @Override
    public BigDecimal getCoinBalance() {
        // Dividing by a power of ten always gives a terminating result, so divide needs no
        // rounding mode; for example balance 150000000 with decimals 8 gives 1.5. A negative
        // decimals makes pow throw ArithmeticException.
        return new BigDecimal(this.balance).divide(BigDecimal.TEN.pow(this.decimals));
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public BigDecimal getVolume() {
        // Fiat value of the holding, for example a coin balance of 1.5 at fiatPrice 300 gives 450.
        return this.getCoinBalance().multiply(this.fiatPrice);
    }

    @Override
    public boolean matches(Asset asset) {
        // True only for a non-null asset whose category is WALLET and whose family is BNB; other
        // fields of the asset are ignored.
        return asset != null && asset.category == AccountType.WALLET && asset.family == CoinType.BNB;
    }

    @Override
    public void setDescription(String newDescription) {
        // Each String setter rejects null with a NullPointerException, so these fields stay
        // non-null after a setter call.
        if (newDescription == null) {
            throw new NullPointerException("<set-?>");
        }
        this.description = newDescription;
    }

    @Override
    public void setPriority(int newPriority) {
        // No range check; any int is stored.
        this.itemSorting = newPriority;
    }

    @Override
    public void setName(String newName) {
        if (newName == null) {
            throw new NullPointerException("<set-?>");
        }
        this.name = newName;
    }

    @Override
    public void setShortName(String newShortName) {
        if (newShortName == null) {
            throw new NullPointerException("<set-?>");
        }
        this.shortName = newShortName;
    }

    @Override
    public void setSortOrder(int newSortOrder) {
        this.sorting = newSortOrder;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, address and balance included.
        StringBuilder sb = new StringBuilder();
        sb.append("BnbWallet(name=");
        sb.append((Object)this.name);
        sb.append(", shortName=");
        sb.append((Object)this.shortName);
        sb.append(", fiatName=");
        sb.append((Object)this.fiatName);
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
        sb.append((Object)this.address);
        sb.append(", description=");
        sb.append((Object)this.description);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int result;
        String nameValue = this.name;
        int descriptionHash = 0;
        // Standard 31-based chain over all fields in declaration order, with null reference fields
        // counted as 0, so it stays consistent with equals.
        int nameHash = (nameValue != null ? nameValue.hashCode() : 0) * 31;
        String shortNameValue = this.shortName;
        int shortNameHash = 31 * (nameHash + (shortNameValue != null ? shortNameValue.hashCode() : 0));
        String fiatNameValue = this.fiatName;
        int fiatNameHash = 31 * (shortNameHash + (fiatNameValue != null ? fiatNameValue.hashCode() : 0));
        int hiddenHash = 31 * (fiatNameHash + (this.isHidden ? 1 : 0));
        BigDecimal fiatPriceValue = this.fiatPrice;
        int fiatPriceHash = 31 * (hiddenHash + (fiatPriceValue != null ? fiatPriceValue.hashCode() : 0));
        BigDecimal growthValue = this.growth;
        // The nested multiplications continue the same chain through growth, the int fields,
        // lastSyncTime, blockHeight and balance.
        int balanceHash = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (fiatPriceHash + (growthValue != null ? growthValue.hashCode() : 0)) + this.colorIndex) + this.decimals) + this.sorting) + this.itemSorting) + Long.hashCode(this.lastSyncTime)) + (this.blockHeight != null ? this.blockHeight.hashCode() : 0)) + (this.balance != null ? this.balance.hashCode() : 0));
        String addressValue = this.address;
        int addressHash = 31 * (balanceHash + (addressValue != null ? addressValue.hashCode() : 0));
        String descriptionValue = this.description;
        if (descriptionValue != null) {
            descriptionHash = descriptionValue.hashCode();
        }
        // The last field, description, is added without a further multiply by 31.
        result = addressHash + descriptionHash;
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof BnbWallet) {
                BnbWallet other = (BnbWallet)object;
                // Equal only when every one of the fifteen fields matches, using null-tolerant
                // comparison for reference fields; BigDecimal equality here also depends on scale,
                // so 1.0 and 1.00 differ.
                if (Intrinsics.areEqual((Object)this.name, (Object)other.name) && Intrinsics.areEqual((Object)this.shortName, (Object)other.shortName) && Intrinsics.areEqual((Object)this.fiatName, (Object)other.fiatName) && this.isHidden == other.isHidden
                        && Intrinsics.areEqual((Object)this.fiatPrice, (Object)other.fiatPrice)
                        && Intrinsics.areEqual((Object)this.growth, (Object)other.growth)
                        && this.colorIndex == other.colorIndex
                        && this.decimals == other.decimals
                        && this.sorting == other.sorting
                        && this.itemSorting == other.itemSorting
                        && this.lastSyncTime == other.lastSyncTime
                        && Intrinsics.areEqual((Object)this.blockHeight, (Object)other.blockHeight)
                        && Intrinsics.areEqual((Object)this.balance, (Object)other.balance)
                        && Intrinsics.areEqual((Object)this.address, (Object)other.address)
                        && Intrinsics.areEqual((Object)this.description, (Object)other.description)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The message names the parameter parcel.
        if (parcel == null) {
            throw new NullPointerException("parcel");
        }
        parcel.writeString(this.name);
        parcel.writeString(this.shortName);
        parcel.writeString(this.fiatName);
        // The flags parameter is reused to hold isHidden as 1 or 0, since Parcel has no direct
        // boolean write here.
        if (this.isHidden) {
            flags = 1;
        } else {
            flags = 0;
        }
        parcel.writeInt(flags);
        // BigDecimal and BigInteger go through Java serialization; createFromParcel must read
        // every value in exactly this order.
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
        parcel.writeString(this.description);
    }

    public static final class ParcelCreator implements Parcelable.Creator<BnbWallet> {
        @Override
        public BnbWallet createFromParcel(Parcel parcel) {
            BigInteger blockHeight;
            BigInteger balance;
            BigDecimal fiatPrice;
            BigDecimal growth;
            String name;
            String shortName;
            String fiatName;
            boolean isHidden;
            int colorIndex;
            int decimals;
            int sorting;
            long lastSyncTime;
            String address;
            String description;
            BnbWallet wallet;
            if (parcel == null) {
                // The message names the parameter "in".
                throw new NullPointerException("in");
            }
            name = parcel.readString();
            shortName = parcel.readString();
            fiatName = parcel.readString();
            // Any non-zero int counts as hidden, matching the 1 or 0 written by writeToParcel.
            if (parcel.readInt() != 0) {
                isHidden = true;
            } else {
                isHidden = false;
            }
            // The casts assume the stream holds the types written by writeToParcel; other contents
            // throw ClassCastException.
            fiatPrice = (BigDecimal)parcel.readSerializable();
            growth = (BigDecimal)parcel.readSerializable();
            colorIndex = parcel.readInt();
            decimals = parcel.readInt();
            sorting = parcel.readInt();
            int itemSorting = parcel.readInt();
            lastSyncTime = parcel.readLong();
            blockHeight = (BigInteger)parcel.readSerializable();
            balance = (BigInteger)parcel.readSerializable();
            address = parcel.readString();
            description = parcel.readString();
            // Built with the full constructor, so no defaults or null checks are applied to the
            // values read.
            wallet = new BnbWallet(name, shortName, fiatName, isHidden, fiatPrice, growth, colorIndex, decimals, sorting, itemSorting, lastSyncTime, blockHeight, balance, address, description);
            return wallet;
        }

        @Override
        public BnbWallet[] newArray(int size) {
            // Array of the requested size with every slot null.
            return new BnbWallet[size];
        }
    }

}
