/*
 * Holds a receipt's two long counters and a status string, and supports Android parcelling. Its
 * parcel layout is the two longs followed by the status string. ProcessedModel embeds this layout
 * inside its own.
 */
package app.eos.model2;

import android.os.Parcel;
import android.os.Parcelable;

import r0.s.c.j;

public final class ReceiptModel implements Parcelable {
    public static final Parcelable.Creator<ReceiptModel> CREATOR = new ReceiptModelCreator();
    public final long cpuUsageUs;
    public final long netUsageWords;
    public final String status;

    public static final class ReceiptModelCreator implements Parcelable.Creator<ReceiptModel> {
        @Override
        public ReceiptModel createFromParcel(Parcel in) {
            j.e(in, "in");
            // Reads two longs, then a string, matching writeToParcel's order.
            return new ReceiptModel(in.readLong(), in.readLong(), in.readString());
        }

        @Override
        public ReceiptModel[] newArray(int size) {
            return new ReceiptModel[size];
        }
    }

    /**
     * Compares the longs with == and the status through j.a.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if ((other instanceof ReceiptModel) && this.cpuUsageUs == ((ReceiptModel) other).cpuUsageUs && this.netUsageWords == ((ReceiptModel) other).netUsageWords && j.a(this.status, ((ReceiptModel) other).status)) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * With cpuUsageUs 2, netUsageWords 3 and a null status, the result is (2 * 31 + 3) * 31 + 0,
     * which is 2015; Long.hashCode of a small non-negative long equals the value itself.
     */
    public int hashCode() {
        int result = ((Long.hashCode(this.cpuUsageUs) * 31) + Long.hashCode(this.netUsageWords)) * 31;
        String status = this.status;
        return result + (status != null ? status.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReceiptModel(cpuUsageUs=");
        sb.append(this.cpuUsageUs);
        sb.append(", netUsageWords=");
        sb.append(this.netUsageWords);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only status goes through j.e; the longs are accepted as given, including negative values.
     */
    public ReceiptModel(long cpuUsageUs, long netUsageWords, String status) {
        j.e(status, "status");
        this.cpuUsageUs = cpuUsageUs;
        this.netUsageWords = netUsageWords;
        this.status = status;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * This exact sequence is consumed in place when ProcessedModel reads its receipt.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        j.e(parcel, "parcel");
        parcel.writeLong(this.cpuUsageUs);
        parcel.writeLong(this.netUsageWords);
        parcel.writeString(this.status);
    }
}
