/*
 * Holds a transaction receipt read by Gson, with CPU time and net usage as longs and the status as
 * text. Its value equality is what ProcessedTransaction uses when it compares or hashes its
 * receipt.
 */
package chain.rpc.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TransactionReceipt {

    /**
     * Both usage fields are primitives, so an absent key leaves 0, and equals cannot tell that
     * from a reported zero.
     */
    @SerializedName(value = "cpu_usage_us")
    @Expose private long   cpuUsageUs;
    @SerializedName(value = "net_usage_words") @Expose private long   netUsageWords;
    @SerializedName(value = "status")
    @Expose private String status;

    public final long getCpuUsageUs() {
        return this.cpuUsageUs;
    }

    public final long getNetUsageWords() {
        return this.netUsageWords;
    }

    public final String getStatus() {
        return this.status;
    }

    @Override public boolean equals(Object o1) {
        if (this == o1) { return true; }
        if (!(o1 instanceof TransactionReceipt)) {
            return false;
        }
        TransactionReceipt other = (TransactionReceipt) o1;
        if (this.cpuUsageUs != other.cpuUsageUs || this.netUsageWords != other
            .netUsageWords || !Objects.equals(this.status, other.status)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Folds as (cpu * 31 + net) * 31 + status, with the longs going through Long.hashCode. CPU
        // 10, net 2 and a null status give (310 + 2) * 31 = 9672.
        int usageHash = (Long.hashCode(this.cpuUsageUs) * 31 + Long.hashCode(this.netUsageWords)) * 31;
        String status = this.status;
        return usageHash + (status != null ? status.hashCode() : 0);
    }

    @Override public String toString() {
        StringBuilder builder = new StringBuilder("TransactionReceipt(cpu_usage_us=");
        builder.append(this.cpuUsageUs);
        builder.append(", net_usage_words=");
        builder.append(this.netUsageWords);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(")");
        return builder.toString();
    }
}
