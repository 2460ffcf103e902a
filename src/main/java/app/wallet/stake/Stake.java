/*
 * Holds one stake as a set of public final fields and sends it between screens as a Parcelable.
 * writeToParcel and CREATOR must handle the fields in the same order, because a Parcel is read
 * back by position and not by name. isAvailable depends only on lockTime. equals and hashCode both
 * use all thirteen fields, so stakes that differ in any value, such as the balance or the reward,
 * are not equal.
 */
package app.wallet.stake;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * A wallet's stake in a staking pool: the pool, the staked balance and its fiat value, the reward so
 * far, and the wallet it belongs to. It travels in screen arguments as a Parcelable.
 */
public final class Stake implements Parcelable {

    public static final Parcelable.Creator<Stake> CREATOR = new Parcelable.Creator<Stake>() {
        @Override
        public Stake createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the reads follow writeToParcel's
            // order: four strings, colorIndex, three BigDecimals, fiatName, fiatPrice,
            // parentWalletId, reinvest and lockTime. If a field moves in one of the two methods,
            // every later field is read into the wrong place.
            return new Stake(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(),
                    (BigDecimal) in.readSerializable(), (BigDecimal) in.readSerializable(),
                    (BigDecimal) in.readSerializable(), in.readString(), (BigDecimal) in.readSerializable(),
                    in.readString(), in.readInt() != 0, in.readString());
        }

        @Override
        public Stake[] newArray(int size) {
            return new Stake[size];
        }
    };

    public final String name;
    public final String coinShortName;
    public final String id;
    public final String stakeName;
    public final int colorIndex;
    public final BigDecimal balance;
    public final BigDecimal fiatBalance;
    public final BigDecimal profit;
    public final String fiatName;
    public final BigDecimal fiatPrice;
    public final String parentWalletId;
    public final boolean reinvest;
    public final String lockTime;

    public Stake(String name, String coinShortName, String id, String stakeName, int colorIndex,
                 BigDecimal balance, BigDecimal fiatBalance, BigDecimal profit, String fiatName,
                 BigDecimal fiatPrice, String parentWalletId, boolean reinvest, String lockTime) {
        this.name = name;
        this.coinShortName = coinShortName;
        this.id = id;
        this.stakeName = stakeName;
        this.colorIndex = colorIndex;
        this.balance = balance;
        this.fiatBalance = fiatBalance;
        this.profit = profit;
        this.fiatName = fiatName;
        this.fiatPrice = fiatPrice;
        this.parentWalletId = parentWalletId;
        this.reinvest = reinvest;
        this.lockTime = lockTime;
    }

    /** Deposits and withdrawals need the pool's terms: the stake's pool info is stored (its lock time comes with it). */
    public boolean isAvailable() {
        // A null lockTime and an empty one both make the stake unavailable; any non-empty text
        // makes it available.
        return lockTime != null && !lockTime.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(coinShortName);
        out.writeString(id);
        out.writeString(stakeName);
        out.writeInt(colorIndex);
        // The BigDecimal amounts are written as Serializable objects, and CREATOR casts each one
        // back to BigDecimal.
        out.writeSerializable(balance);
        out.writeSerializable(fiatBalance);
        out.writeSerializable(profit);
        out.writeString(fiatName);
        out.writeSerializable(fiatPrice);
        out.writeString(parentWalletId);
        // The boolean is written as 1 or 0, and CREATOR reads any non-zero value as true.
        out.writeInt(reinvest ? 1 : 0);
        out.writeString(lockTime);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Stake)) return false;
        Stake that = (Stake) other;
        // BigDecimal.equals also compares scale, so a balance of 1.0 and one of 1.00 make two
        // stakes unequal.
        return colorIndex == that.colorIndex && reinvest == that.reinvest && Objects.equals(name, that.name)
                && Objects.equals(coinShortName, that.coinShortName) && Objects.equals(id, that.id)
                && Objects.equals(stakeName, that.stakeName) && Objects.equals(balance, that.balance)
                && Objects.equals(fiatBalance, that.fiatBalance) && Objects.equals(profit, that.profit)
                && Objects.equals(fiatName, that.fiatName) && Objects.equals(fiatPrice, that.fiatPrice)
                && Objects.equals(parentWalletId, that.parentWalletId) && Objects.equals(lockTime, that.lockTime);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so stakes that are equal always get the same hash.
        return Objects.hash(name, coinShortName, id, stakeName, colorIndex, balance, fiatBalance, profit, fiatName,
                fiatPrice, parentWalletId, reinvest, lockTime);
    }
}
