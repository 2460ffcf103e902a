/*
 * Parcelable wallet value holding names, selected and enabled flags, an optional asset, a balance
 * and an optional account. Each nullable nested object is parcelled behind a 1 or 0 presence flag.
 * WalletCreator reads exactly the sequence writeToParcel writes, so the two must change together.
 * The nested Account type pairs a name with an index and is parcelled through Wallet2Creator.
 * Equality and hashing cover every field, including the mutable balance.
 */
package app.wallet.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import common.util.text.helpers.LayoutInflaterHelper;
import app.wallet.model2.Asset;
import r0.s.c.j;

public final class Wallet implements Parcelable {
    public static final Creator<Wallet> CREATOR = new WalletCreator();
    public final Account account;
    public final Asset asset;
    /**
     * This is the only mutable field, and equals and hashCode both include it. Changing it on a
     * wallet stored in a hash-based set or used as a map key breaks lookups of that entry.
     */
    public BigDecimal balance;
    public final boolean enabled;
    public final String name;
    public final String shortName;
    public final boolean selected;

    /**
     * Despite its name, this creator builds Account objects and backs Account.CREATOR.
     */
    public static final class Wallet2Creator implements Parcelable.Creator<Account> {
        @Override // android.os.Parcelable.Creator
        public Account createFromParcel(Parcel parcel) {
            j.e(parcel, "in");
            return new Account(parcel.readString(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        public Account[] newArray(int i) {
            return new Account[i];
        }
    }

    public static final class WalletCreator implements Parcelable.Creator<Wallet> {
        @Override // android.os.Parcelable.Creator
        public Wallet createFromParcel(Parcel parcel) {
            j.e(parcel, "in");
            // Reads in this order: name, shortName, selected, enabled, asset flag then asset,
            // balance, account flag then account. A 0 flag yields null without reading a nested
            // object.
            return new Wallet(parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0 ? Asset.CREATOR.createFromParcel(parcel) : null, (BigDecimal) parcel.readSerializable(), parcel.readInt() != 0 ? Account.CREATOR.createFromParcel(parcel) : null);
        }

        @Override // android.os.Parcelable.Creator
        public Wallet[] newArray(int i) {
            return new Wallet[i];
        }
    }

    /**
     * Arguments follow the parcel order, so the creator can pass its reads straight through.
     */
    public Wallet(String str, String str2, boolean z, boolean z2, Asset asset2, BigDecimal bigDecimal, Account account2) {
        j.e(str2, "shortName");
        j.e(bigDecimal, "balance");
        this.name = str;
        this.shortName = str2;
        this.selected = z;
        this.enabled = z2;
        this.asset = asset2;
        this.balance = bigDecimal;
        this.account = account2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The same-object check returns true before any field comparison.
        if (this != obj) {
            if (obj instanceof Wallet) {
                Wallet wallet = (Wallet) obj;
                // Compares all seven fields. BigDecimal equality is scale-sensitive, so balances
                // of 5 and 5.00 differ.
                if (j.a(this.name, wallet.name) && j.a(this.shortName, wallet.shortName) && this.selected == wallet.selected && this.enabled == wallet.enabled && j.a(this.asset, wallet.asset) && j.a(this.balance, wallet.balance) && j.a(this.account, wallet.account)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.shortName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        boolean z = this.selected;
        int i4 = (hashCode2 + (z ? 1 : 0)) * 31;
        boolean z2 = this.enabled;
        int i5 = (i4 + (z2 ? 1 : 0)) * 31;
        Asset asset2 = this.asset;
        // Each field is added and then multiplied by 31, with nulls as 0 and booleans as 1 or 0.
        // The account hash is added last without a multiply.
        int hashCode3 = (i5 + (asset2 != null ? asset2.hashCode() : 0)) * 31;
        BigDecimal bigDecimal = this.balance;
        int hashCode4 = (hashCode3 + (bigDecimal != null ? bigDecimal.hashCode() : 0)) * 31;
        Account account2 = this.account;
        if (account2 != null) {
            i = account2.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        // Prints every field, with a null asset or account shown as null.
        StringBuilder sb = LayoutInflaterHelper.newBuilder("Wallet(name=");
        sb.append(this.name);
        sb.append(", shortName=");
        sb.append(this.shortName);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", asset=");
        sb.append(this.asset);
        sb.append(", balance=");
        sb.append(this.balance);
        sb.append(", account=");
        sb.append(this.account);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        j.e(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.shortName);
        parcel.writeInt(this.selected ? 1 : 0);
        parcel.writeInt(this.enabled ? 1 : 0);
        Asset asset2 = this.asset;
        // A presence flag of 1 precedes the asset's own fields; a 0 alone marks a null asset,
        // matching the creator's check.
        if (asset2 != null) {
            parcel.writeInt(1);
            asset2.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // The balance sits between the asset and account blocks, and the creator reads it at the
        // same point.
        parcel.writeSerializable(this.balance);
        Account account2 = this.account;
        if (account2 != null) {
            parcel.writeInt(1);
            account2.writeToParcel(parcel, 0);
            // The return skips the absent-account flag below, since a flag was already written.
            return;
        }
        parcel.writeInt(0);
    }

    /**
     * Named account slot with an integer index, used as Wallet's optional account.
     */
    public static final class Account implements Parcelable {
        public static final Creator<Account> CREATOR = new Wallet2Creator();
        public final int index;
        public final String name;

        public Account(String str, int i) {
            j.e(str, "name");
            this.name = str;
            this.index = i;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Account) {
                    Account account = (Account) obj;
                    if (j.a(this.name, account.name) && this.index == account.index) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String str = this.name;
            // The name hash times 31 plus the index. For example, name "a" (hash 97) with index 2
            // gives 97*31+2 = 3009.
            return Integer.hashCode(this.index) + ((str != null ? str.hashCode() : 0) * 31);
        }

        @Override
        public String toString() {
            StringBuilder sb = LayoutInflaterHelper.newBuilder("Account(name=");
            sb.append(this.name);
            sb.append(", index=");
            return LayoutInflaterHelper.appendIntAndFinish(sb, this.index, ")");
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            j.e(parcel, "parcel");
            parcel.writeString(this.name);
            // Writes the name, then the index, in the order Wallet2Creator reads them.
            parcel.writeInt(this.index);
        }
    }
}
