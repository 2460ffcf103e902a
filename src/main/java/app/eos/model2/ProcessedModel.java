/*
 * Records how one transaction was processed: block number and time, elapsed value, id, net usage,
 * a nested ReceiptModel and a scheduled flag. Parcelling nests the receipt. writeToParcel writes
 * its own scalars, lets the receipt write its values in place, then writes the flag. The creator
 * reads in the same order and hands the parcel to ReceiptModel.CREATOR exactly where the receipt
 * begins. So ReceiptModel's parcel format is part of this class's format.
 */
package app.eos.model2;

import android.os.Parcel;
import android.os.Parcelable;

import r0.s.c.j;

public final class ProcessedModel implements Parcelable {
    public static final Parcelable.Creator<ProcessedModel> CREATOR = new ProcessedModelCreator();
    public final long blockNum;
    public final String blockTime;
    public final long elapsed;
    public final String id;
    public final long netUsage;
    public final ReceiptModel receipt;
    public final boolean scheduled;

    public static final class ProcessedModelCreator implements Parcelable.Creator<ProcessedModel> {
        @Override
        public ProcessedModel createFromParcel(Parcel in) {
            j.e(in, "in");
            // The receipt is read between netUsage and the flag, mirroring writeToParcel; the flag
            // arrives as an int, and any nonzero value becomes true.
            return new ProcessedModel(in.readLong(), in.readString(), in.readLong(), in.readString(), in.readLong(), ReceiptModel.CREATOR.createFromParcel(in), in.readInt() == 0 ? false : true);
        }

        @Override
        public ProcessedModel[] newArray(int size) {
            return new ProcessedModel[size];
        }
    }

    /**
     * Longs and the boolean are compared with ==, while blockTime, id and receipt are compared
     * through j.a.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof ProcessedModel) && this.blockNum == ((ProcessedModel) other).blockNum && j.a(this.blockTime, ((ProcessedModel) other).blockTime) && this.elapsed == ((ProcessedModel) other).elapsed && j.a(this.id, ((ProcessedModel) other).id) && this.netUsage == ((ProcessedModel) other).netUsage && j.a(this.receipt, ((ProcessedModel) other).receipt) && this.scheduled == ((ProcessedModel) other).scheduled) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Long fields are hashed with Long.hashCode, which XORs their high and low 32 bits, then
     * folded with multiplier 31 in field order. The flag comes last and adds 1 when true and 0
     * when false, so two instances differing only in scheduled have hashes one apart.
     */
    public int hashCode() {
        int result = ((Long.hashCode(this.blockNum) * 31) + (this.blockTime != null ? this.blockTime.hashCode() : 0)) * 31;
        int result2 = (((((result + Long.hashCode(this.elapsed)) * 31) + (this.id != null ? this.id.hashCode() : 0)) * 31) + Long.hashCode(this.netUsage)) * 31;
        ReceiptModel receiptModel = this.receipt;
        int result3 = (result2 + (receiptModel != null ? receiptModel.hashCode() : 0)) * 31;
        boolean scheduled = this.scheduled;
        if (scheduled) {
            scheduled = true;
        }
        return result3 + (scheduled ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProcessedModel(blockNum=");
        sb.append(this.blockNum);
        sb.append(", blockTime=");
        sb.append(this.blockTime);
        sb.append(", elapsed=");
        sb.append(this.elapsed);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", netUsage=");
        sb.append(this.netUsage);
        sb.append(", receipt=");
        sb.append(this.receipt);
        sb.append(", scheduled=");
        sb.append(this.scheduled);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The longs are stored without any range check; only blockTime, id and receipt go through j.e.
     */
    public ProcessedModel(long blockNum, String blockTime, long elapsed, String id, long netUsage, ReceiptModel receipt, boolean scheduled) {
        j.e(blockTime, "blockTime");
        j.e(id, "id");
        j.e(receipt, "receipt");
        this.blockNum = blockNum;
        this.blockTime = blockTime;
        this.elapsed = elapsed;
        this.id = id;
        this.netUsage = netUsage;
        this.receipt = receipt;
        this.scheduled = scheduled;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        j.e(parcel, "parcel");
        parcel.writeLong(this.blockNum);
        parcel.writeString(this.blockTime);
        parcel.writeLong(this.elapsed);
        parcel.writeString(this.id);
        parcel.writeLong(this.netUsage);
        // The receipt writes its own fields in place with flags 0, so its layout is embedded here.
        this.receipt.writeToParcel(parcel, 0);
        // The boolean is stored as 1 or 0, which the creator turns back into a flag.
        parcel.writeInt(this.scheduled ? 1 : 0);
    }
}
