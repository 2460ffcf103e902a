/*
 * Extends the address and sort log filters with a block range and a first topic filter. fromBlock
 * starts at "0" and has no setter, so only toBlock and topic0 can change after construction.
 */
package app.wallet.api.request2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base query for event log retrieval.
 */
public class LogQuery extends BaseLogQuery {
    @SerializedName("fromBlock")

    private String fromBlock = "0";
    @SerializedName("toBlock")

    private String toBlock = "";
    @SerializedName("topic0")

    private String topic0 = "";

    /**
     * Rejects null, so toBlock serializes as an empty string until it is set.
     */
    public final void setToBlock(String toBlock) {
        Intrinsics.checkNotNullParameter(toBlock, "<set-?>");
        this.toBlock = toBlock;
    }

    public final void setTopic0(String topic0) {
        Intrinsics.checkNotNullParameter(topic0, "<set-?>");
        this.topic0 = topic0;
    }

    // read back by the ETH token store's Kotlin property syntax
    public final String getToBlock() {
        return this.toBlock;
    }
    public final String getTopic0() {
        return this.topic0;
    }
}
