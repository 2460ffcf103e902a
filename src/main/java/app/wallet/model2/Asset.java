/*
 * Describes one wallet asset as an immutable value: a display name, a short name, a decimal count,
 * a contract string, a coin family and an account category. displayName builds a label from the
 * family's enum position. equals and hashCode cover all six fields. The object crosses Android
 * component boundaries as a Parcelable, and AssetCreator reads the fields back in the same order
 * that writeToParcel writes them.
 */
package app.wallet.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.wallet.model3.BchWallet;
import app.wallet.model3.BtcWallet;
import common.util.text.helpers.LayoutInflaterHelper;
import kotlin.jvm.internal.Intrinsics;

public final class Asset implements Parcelable {
    public final String name;
    public final String shortName;
    public final int decimals;
    public final String contract;
    public final CoinType family;
    public final AccountType category;
    /**
     * Android looks this up by the exact field name CREATOR when unparcelling, so renaming or
     * removing it breaks reading an Asset from a Parcel.
     */
    public static final Parcelable.Creator<Asset> CREATOR = new AssetCreator();

    /**
     * Each of the five reference parameters is checked before any field is set, and a null makes
     * the constructor throw. Every constructed Asset therefore has non-null strings and enums,
     * while decimals, as a primitive, accepts any int, including zero or a negative value.
     */
    public Asset(String name, String shortName, int decimals, String contract, CoinType family, AccountType category) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(shortName, "shortName");
        Intrinsics.checkNotNullParameter(contract, "contract");
        Intrinsics.checkNotNullParameter(family, "family");
        Intrinsics.checkNotNullParameter(category, "category");
        this.name = name;
        this.shortName = shortName;
        this.decimals = decimals;
        this.contract = contract;
        this.family = family;
        this.category = category;
    }

    public final String displayName() {
        // Families with ordinals 0, 1 and 5 get their address type appended.
        int ordinal = this.family.ordinal();
        if (ordinal == 0) {
            BtcWallet.AddressType addressType = BtcWallet.AddressType.P2PKH;
            return this.name + " P2PKH";
        } else if (ordinal == 1) {
            BtcWallet.AddressType addressType = BtcWallet.AddressType.P2WPKH;
            return this.name + " P2WPKH";
        } else if (ordinal != 5) {
            return this.name;
        } else {
            BchWallet.AddressType addressType = BchWallet.AddressType.P2PKH;
            return this.name + " P2PKH";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Asset)) {
            return false;
        }
        Asset asset = (Asset) obj;
        // Enum constants compared through areEqual come down to identity, and decimals is compared
        // as a primitive, so two assets match only when all six fields agree.
        return Intrinsics.areEqual(this.name, asset.name) && Intrinsics.areEqual(this.shortName, asset.shortName) && this.decimals == asset.decimals && Intrinsics.areEqual(this.contract, asset.contract) && Intrinsics.areEqual(this.family, asset.family) && Intrinsics.areEqual(this.category, asset.category);
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int i = 0;
        // Fields are folded into a running value multiplied by 31, in the same order that equals
        // compares them, so equal assets give equal hashes. The null guards never fire for
        // instances built through the constructor.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.shortName;
        int m0 = LayoutInflaterHelper.combineHash(this.decimals, (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31, 31);
        String str3 = this.contract;
        int hashCode2 = (m0 + (str3 != null ? str3.hashCode() : 0)) * 31;
        CoinType coinType = this.family;
        int hashCode3 = (hashCode2 + (coinType != null ? coinType.hashCode() : 0)) * 31;
        AccountType accountType = this.category;
        if (accountType != null) {
            i = accountType.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        StringBuilder b0 = LayoutInflaterHelper.newBuilder("Asset(name=");
        b0.append(this.name);
        b0.append(", shortName=");
        b0.append(this.shortName);
        b0.append(", decimals=");
        b0.append(this.decimals);
        b0.append(", contract=");
        b0.append(this.contract);
        b0.append(", family=");
        b0.append(this.family);
        b0.append(", category=");
        b0.append(this.category);
        b0.append(")");
        return b0.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.shortName);
        parcel.writeInt(this.decimals);
        parcel.writeString(this.contract);
        // Enum fields travel as their constant names and are restored with valueOf, so a name that
        // is missing from the current enum makes createFromParcel throw IllegalArgumentException.
        parcel.writeString(this.family.name());
        parcel.writeString(this.category.name());
    }

    public static final class AssetCreator implements Parcelable.Creator {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so the reads happen in exactly the order
            // they were written. A string that comes back null fails the constructor's null check
            // instead of producing a half-filled Asset.
            return new Asset(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), CoinType.valueOf(parcel.readString()), AccountType.valueOf(parcel.readString()));
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int i) {
            return new Asset[i];
        }
    }
}
