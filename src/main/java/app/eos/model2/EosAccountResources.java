/*
 * Holds one immutable snapshot of an account's balance together with its CPU, NET and RAM figures,
 * and lets it be passed between Android components as a Parcelable. Most amounts are kept as
 * preformatted strings and the percentages as ints. The balance is kept twice, once as a string
 * and once as a BigDecimal. Writing goes through writeToParcel, and reading goes through the
 * nested creator, which feeds each value it reads straight into the constructor. So the write
 * order, the read order and the constructor's parameter order must all stay identical. equals,
 * hashCode and toString all cover the same 23 fields.
 */
package app.eos.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import r0.s.c.j;

public final class EosAccountResources implements Parcelable {
    /**
     * Android finds the unparcelling factory through a public static field with exactly this name,
     * so renaming or removing it breaks reading instances back from a Parcel.
     */
    public static final Parcelable.Creator<EosAccountResources> CREATOR = new AccountResourcesCreator();
    /**
     * The CPU group holds total, used and free as strings; nothing here parses them or checks that
     * used plus free equals total.
     */
    public final String cpuTotal;
    public final String cpuUsed;
    public final String cpuFree;
    /**
     * Percentages are plain ints; the constructor checks neither their range nor that the used and
     * free percentages add up to anything.
     */
    public final int cpuUsedPercent;
    public final int cpuFreePercent;
    /**
     * The CPU and NET groups each carry three extra staked strings after their percentages; the
     * RAM group has none, so it ends after ramFreePercent.
     */
    public final String cpuStakedTotal;
    public final String cpuStaked;
    public final String cpuSelfStaked;
    public final String netTotal;
    public final String netUsed;
    public final String netFree;
    public final int netUsedPercent;
    public final int netFreePercent;
    public final String netStakedTotal;
    public final String netStaked;
    public final String netSelfStaked;
    public final String ramTotal;
    public final String ramUsed;
    public final String ramFree;
    public final int ramUsedPercent;
    public final int ramFreePercent;
    /**
     * balance and bdBalance are independent fields with no link enforced between them; two
     * instances are equal only if both match.
     */
    public final String balance;
    public final BigDecimal bdBalance;

    /**
     * Reconstructs instances from a Parcel for the CREATOR field above.
     */
    public static final class AccountResourcesCreator implements Parcelable.Creator<EosAccountResources> {
        @Override
        public EosAccountResources createFromParcel(Parcel in) {
            j.e(in, "in");
            // Java evaluates these arguments left to right, so each read takes the next value in
            // the parcel; the sequence must match writeToParcel exactly, and moving one argument
            // shifts every later read onto the wrong value. The BigDecimal cast works only because
            // bdBalance is written with writeSerializable.
            return new EosAccountResources(in.readString(),
                    (BigDecimal) in.readSerializable(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt(),
                    in.readInt());
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        @Override
        public EosAccountResources[] newArray(int size) {
            return new EosAccountResources[size];
        }
    }

    /**
     * Parameters come in parcel order: balance and bdBalance, then per resource total, used, free,
     * used percent and free percent, with CPU and NET adding staked total, staked and self staked.
     * Each reference argument is passed to j.e with its own name before any field is assigned; the
     * int percentages are not.
     */
    public EosAccountResources(String balance, BigDecimal bdBalance, String cpuTotal, String cpuUsed, String cpuFree, int cpuUsedPercent, int cpuFreePercent, String cpuStakedTotal, String cpuStaked, String cpuSelfStaked, String netTotal, String netUsed, String netFree, int netUsedPercent, int netFreePercent, String netStakedTotal, String netStaked, String netSelfStaked, String ramTotal, String ramUsed, String ramFree, int ramUsedPercent, int ramFreePercent) {
        j.e(balance, "balance");
        j.e(bdBalance, "bdBalance");
        j.e(cpuTotal, "cpuTotal");
        j.e(cpuUsed, "cpuUsed");
        j.e(cpuFree, "cpuFree");
        j.e(cpuStakedTotal, "cpuStakedTotal");
        j.e(cpuStaked, "cpuStaked");
        j.e(cpuSelfStaked, "cpuSelfStaked");
        j.e(netTotal, "netTotal");
        j.e(netUsed, "netUsed");
        j.e(netFree, "netFree");
        j.e(netStakedTotal, "netStakedTotal");
        j.e(netStaked, "netStaked");
        j.e(netSelfStaked, "netSelfStaked");
        j.e(ramTotal, "ramTotal");
        j.e(ramUsed, "ramUsed");
        j.e(ramFree, "ramFree");
        this.balance = balance;
        this.bdBalance = bdBalance;
        this.cpuTotal = cpuTotal;
        this.cpuUsed = cpuUsed;
        this.cpuFree = cpuFree;
        this.cpuUsedPercent = cpuUsedPercent;
        this.cpuFreePercent = cpuFreePercent;
        this.cpuStakedTotal = cpuStakedTotal;
        this.cpuStaked = cpuStaked;
        this.cpuSelfStaked = cpuSelfStaked;
        this.netTotal = netTotal;
        this.netUsed = netUsed;
        this.netFree = netFree;
        this.netUsedPercent = netUsedPercent;
        this.netFreePercent = netFreePercent;
        this.netStakedTotal = netStakedTotal;
        this.netStaked = netStaked;
        this.netSelfStaked = netSelfStaked;
        this.ramTotal = ramTotal;
        this.ramUsed = ramUsed;
        this.ramFree = ramFree;
        this.ramUsedPercent = ramUsedPercent;
        this.ramFreePercent = ramFreePercent;
    }

    /**
     * Returns true immediately for the same instance; otherwise requires the same class, then
     * compares field by field in declaration order, reference fields through j.a and ints with ==,
     * stopping at the first mismatch.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof EosAccountResources) && j.a(this.balance, ((EosAccountResources) other).balance) && j.a(this.bdBalance, ((EosAccountResources) other).bdBalance) && j.a(this.cpuTotal, ((EosAccountResources) other).cpuTotal) && j.a(this.cpuUsed, ((EosAccountResources) other).cpuUsed) && j.a(this.cpuFree, ((EosAccountResources) other).cpuFree) && this.cpuUsedPercent == ((EosAccountResources) other).cpuUsedPercent && this.cpuFreePercent == ((EosAccountResources) other).cpuFreePercent && j.a(this.cpuStakedTotal, ((EosAccountResources) other).cpuStakedTotal) && j.a(this.cpuStaked, ((EosAccountResources) other).cpuStaked) && j.a(this.cpuSelfStaked, ((EosAccountResources) other).cpuSelfStaked) && j.a(this.netTotal, ((EosAccountResources) other).netTotal) && j.a(this.netUsed, ((EosAccountResources) other).netUsed) && j.a(this.netFree, ((EosAccountResources) other).netFree) && this.netUsedPercent == ((EosAccountResources) other).netUsedPercent && this.netFreePercent == ((EosAccountResources) other).netFreePercent && j.a(this.netStakedTotal, ((EosAccountResources) other).netStakedTotal) && j.a(this.netStaked, ((EosAccountResources) other).netStaked) && j.a(this.netSelfStaked, ((EosAccountResources) other).netSelfStaked) && j.a(this.ramTotal, ((EosAccountResources) other).ramTotal) && j.a(this.ramUsed, ((EosAccountResources) other).ramUsed) && j.a(this.ramFree, ((EosAccountResources) other).ramFree) && this.ramUsedPercent == ((EosAccountResources) other).ramUsedPercent && this.ramFreePercent == ((EosAccountResources) other).ramFreePercent) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order equals checks them, multiplying the running value by 31
     * before each addition; a null reference adds 0 and ints are added as they are, with overflow
     * wrapping silently. For example, with every reference null and only ramUsedPercent set to 1,
     * the result is 1 times 31, which is 31.
     */
    public int hashCode() {
        int result = 0;
        String balance = this.balance;
        int hashCode = (balance != null ? balance.hashCode() : 0) * 31;
        BigDecimal bdBalance = this.bdBalance;
        int result2 = (hashCode + (bdBalance != null ? bdBalance.hashCode() : 0)) * 31;
        String cpuTotal = this.cpuTotal;
        int hashCode2 = (result2 + (cpuTotal != null ? cpuTotal.hashCode() : 0)) * 31;
        String cpuUsed = this.cpuUsed;
        int hashCode3 = (hashCode2 + (cpuUsed != null ? cpuUsed.hashCode() : 0)) * 31;
        String cpuFree = this.cpuFree;
        // The two CPU percentages are folded in right after cpuFree, which keeps the hash order
        // aligned with the field order.
        int result3 = (((((hashCode3 + (cpuFree != null ? cpuFree.hashCode() : 0)) * 31) + this.cpuUsedPercent) * 31) + this.cpuFreePercent) * 31;
        String cpuStakedTotal = this.cpuStakedTotal;
        int hashCode4 = (result3 + (cpuStakedTotal != null ? cpuStakedTotal.hashCode() : 0)) * 31;
        String cpuStaked = this.cpuStaked;
        int hashCode5 = (hashCode4 + (cpuStaked != null ? cpuStaked.hashCode() : 0)) * 31;
        String cpuSelfStaked = this.cpuSelfStaked;
        int hashCode6 = (hashCode5 + (cpuSelfStaked != null ? cpuSelfStaked.hashCode() : 0)) * 31;
        String netTotal = this.netTotal;
        int hashCode7 = (hashCode6 + (netTotal != null ? netTotal.hashCode() : 0)) * 31;
        String netUsed = this.netUsed;
        int hashCode8 = (hashCode7 + (netUsed != null ? netUsed.hashCode() : 0)) * 31;
        String netFree = this.netFree;
        int result4 = (((((hashCode8 + (netFree != null ? netFree.hashCode() : 0)) * 31) + this.netUsedPercent) * 31) + this.netFreePercent) * 31;
        String netStakedTotal = this.netStakedTotal;
        int hashCode9 = (result4 + (netStakedTotal != null ? netStakedTotal.hashCode() : 0)) * 31;
        String netStaked = this.netStaked;
        int hashCode10 = (hashCode9 + (netStaked != null ? netStaked.hashCode() : 0)) * 31;
        String netSelfStaked = this.netSelfStaked;
        int hashCode11 = (hashCode10 + (netSelfStaked != null ? netSelfStaked.hashCode() : 0)) * 31;
        String ramTotal = this.ramTotal;
        int result5 = (hashCode11 + (ramTotal != null ? ramTotal.hashCode() : 0)) * 31;
        String ramUsed = this.ramUsed;
        int hashCode12 = (result5 + (ramUsed != null ? ramUsed.hashCode() : 0)) * 31;
        String ramFree = this.ramFree;
        // result starts at 0, so a null ramFree contributes nothing to the last step.
        if (ramFree != null) {
            result = ramFree.hashCode();
        }
        return (((hashCode12 + result) * 31) + this.ramUsedPercent) * 31 + this.ramFreePercent;
    }

    /**
     * Lists all 23 fields as name=value pairs in declaration order.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("EosAccountResourcesViewModel(balance=");
        sb.append(this.balance);
        sb.append(", bdBalance=");
        sb.append(this.bdBalance);
        sb.append(", cpuTotal=");
        sb.append(this.cpuTotal);
        sb.append(", cpuUsed=");
        sb.append(this.cpuUsed);
        sb.append(", cpuFree=");
        sb.append(this.cpuFree);
        sb.append(", cpuUsedPercent=");
        sb.append(this.cpuUsedPercent);
        sb.append(", cpuFreePercent=");
        sb.append(this.cpuFreePercent);
        sb.append(", cpuStakedTotal=");
        sb.append(this.cpuStakedTotal);
        sb.append(", cpuStaked=");
        sb.append(this.cpuStaked);
        sb.append(", cpuSelfStaked=");
        sb.append(this.cpuSelfStaked);
        sb.append(", netTotal=");
        sb.append(this.netTotal);
        sb.append(", netUsed=");
        sb.append(this.netUsed);
        sb.append(", netFree=");
        sb.append(this.netFree);
        sb.append(", netUsedPercent=");
        sb.append(this.netUsedPercent);
        sb.append(", netFreePercent=");
        sb.append(this.netFreePercent);
        sb.append(", netStakedTotal=");
        sb.append(this.netStakedTotal);
        sb.append(", netStaked=");
        sb.append(this.netStaked);
        sb.append(", netSelfStaked=");
        sb.append(this.netSelfStaked);
        sb.append(", ramTotal=");
        sb.append(this.ramTotal);
        sb.append(", ramUsed=");
        sb.append(this.ramUsed);
        sb.append(", ramFree=");
        sb.append(this.ramFree);
        sb.append(", ramUsedPercent=");
        sb.append(this.ramUsedPercent);
        sb.append(", ramFreePercent=");
        sb.append(this.ramFreePercent);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; values are written in constructor parameter order, which the creator
     * reads back one for one.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        j.e(parcel, "parcel");
        parcel.writeString(this.balance);
        // The only non-primitive, non-string value is written as Serializable, matching the
        // readSerializable cast in the creator.
        parcel.writeSerializable(this.bdBalance);
        parcel.writeString(this.cpuTotal);
        parcel.writeString(this.cpuUsed);
        parcel.writeString(this.cpuFree);
        parcel.writeInt(this.cpuUsedPercent);
        parcel.writeInt(this.cpuFreePercent);
        parcel.writeString(this.cpuStakedTotal);
        parcel.writeString(this.cpuStaked);
        parcel.writeString(this.cpuSelfStaked);
        parcel.writeString(this.netTotal);
        parcel.writeString(this.netUsed);
        parcel.writeString(this.netFree);
        parcel.writeInt(this.netUsedPercent);
        parcel.writeInt(this.netFreePercent);
        parcel.writeString(this.netStakedTotal);
        parcel.writeString(this.netStaked);
        parcel.writeString(this.netSelfStaked);
        parcel.writeString(this.ramTotal);
        parcel.writeString(this.ramUsed);
        parcel.writeString(this.ramFree);
        parcel.writeInt(this.ramUsedPercent);
        parcel.writeInt(this.ramFreePercent);
    }
}
