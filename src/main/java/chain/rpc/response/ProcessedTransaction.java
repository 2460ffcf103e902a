/*
 * Holds the "processed" part of a transaction reply as read by Gson, in ten annotated fields:
 * traces, block number and time, timings, usage, the receipt and a scheduled flag. Seven of the
 * fields have getters. The action traces, the except value and the producer block id are reachable
 * only through equals, hashCode and toString, which all walk the ten fields in the same
 * declaration order. Comparing and hashing the nested receipt is handed to TransactionReceipt.
 */
package chain.rpc.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

public final class ProcessedTransaction {

    /**
     * Typed as a list of Object, so Gson fills each element with generic maps, lists, strings,
     * numbers or booleans. Equality of two instances then rests on those structures' own equals.
     */
    @SerializedName(value = "action_traces") @Expose private               ArrayList<Object> actionTraces;
    /**
     * Primitive fields such as this long stay 0, or false, when their key is absent, so a missing
     * value cannot be told apart from a real zero.
     */
    @SerializedName(value = "block_num") @Expose private long       blockNum;
    @SerializedName(value = "block_time") @Expose private      String             blockTime;
    @SerializedName(value = "elapsed") @Expose private long             elapsed;
    @SerializedName(value = "except") @Expose private Object             except;
    @SerializedName(value = "id")    @Expose private             String             id;
    @SerializedName(value = "net_usage") @Expose private long       netUsage;
    @SerializedName(value = "producer_block_id") @Expose private Object             producerBlockId;
    @SerializedName(value = "receipt") @Expose private TransactionReceipt receipt;
    @SerializedName(value = "scheduled")   @Expose private boolean scheduled;


    public final long getBlockNum() {
        return this.blockNum;
    }

    public final String getBlockTime() {
        return this.blockTime;
    }

    public final long getElapsed() {
        return this.elapsed;
    }

    public final String getId() {
        return this.id;
    }

    public final long getNetUsage() {
        return this.netUsage;
    }

    public final TransactionReceipt getReceipt() {
        return this.receipt;
    }

    public final boolean getScheduled() {
        return this.scheduled;
    }


    @Override public boolean equals(Object o1) {
        if (this == o1) { return true; }
        if (!(o1 instanceof ProcessedTransaction)) {
            return false;
        }
        ProcessedTransaction other = (ProcessedTransaction) o1;
        // The class is final and the check uses instanceof, which keeps equals symmetric. Long and
        // boolean fields compare with !=, and the rest go through Objects.equals, which treats two
        // nulls as equal.
        if (!Objects.equals(this.actionTraces, other.actionTraces) || this.blockNum != other
            .blockNum || !Objects.equals(this.blockTime, other.blockTime) || this.elapsed != other.elapsed || !Objects
            .equals(this.except, other.except) || !Objects.equals(this.id, other.id) || this.netUsage != other.netUsage || !Objects
            .equals(this.producerBlockId, other.producerBlockId) || !Objects.equals(this.receipt, other.receipt) || this.scheduled != other.scheduled) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order as h = h * 31 + fieldHash, with int overflow wrapping
     * silently, nulls counting as 0 and longs going through Long.hashCode. With every field null,
     * zero or false except scheduled = true, the result is 1. A blockNum of 1 on its own is
     * multiplied by 31 eight times.
     */
    @Override public int hashCode() {
        ArrayList<Object> actionTraces = this.actionTraces;
        int i = 0;
        int actionTracesHash = (actionTraces != null ? actionTraces.hashCode() : 0) * 31;
        int blockNumHash = (actionTracesHash + Long.hashCode(this.blockNum)) * 31;
        String blockTime = this.blockTime;
        int elapsedHash = ((blockNumHash + (blockTime != null ? blockTime.hashCode() : 0)) * 31 + Long.hashCode(this.elapsed)) * 31;
        Object except = this.except;
        int exceptHash = (elapsedHash + (except != null ? except.hashCode() : 0)) * 31;
        String id = this.id;
        int netUsageHash = ((exceptHash + (id != null ? id.hashCode() : 0)) * 31 + Long.hashCode(this.netUsage)) * 31;
        Object producerBlockId = this.producerBlockId;
        int producerBlockIdHash = (netUsageHash + (producerBlockId != null ? producerBlockId.hashCode() : 0)) * 31;
        TransactionReceipt receipt = this.receipt;
        if (receipt != null) { i = receipt.hashCode(); }
        int receiptHash = (producerBlockIdHash + i) * 31;
        boolean scheduled = this.scheduled;
        return receiptHash + (scheduled ? 1 : 0);
    }

    @Override public String toString() {
        // Labels each value with its JSON key name under the prefix "Processed", so the printed
        // form follows the wire field names.
        StringBuilder builder = new StringBuilder("Processed(action_traces=");
        builder.append(this.actionTraces);
        builder.append(", block_num=");
        builder.append(this.blockNum);
        builder.append(", block_time=");
        builder.append(this.blockTime);
        builder.append(", elapsed=");
        builder.append(this.elapsed);
        builder.append(", except=");
        builder.append(this.except);
        builder.append(", id=");
        builder.append(this.id);
        builder.append(", net_usage=");
        builder.append(this.netUsage);
        builder.append(", producer_block_id=");
        builder.append(this.producerBlockId);
        builder.append(", receipt=");
        builder.append(this.receipt);
        builder.append(", scheduled=");
        builder.append(this.scheduled);
        builder.append(")");
        return builder.toString();
    }
}
