/*
 * Holds one event log entry as Gson parses it from a log-query response. Every string field starts
 * empty and topics starts as an empty list, so fields missing from the JSON read back as empty
 * rather than null. An explicit JSON null still overrides these defaults.
 */
package app.wallet.api.response2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.EmptyList;

/**
 * Event log entry returned by Etherscan.
 */
public final class EventLog {
    @SerializedName("address")

    private String address = "";
    /**
     * Gas and block figures are kept as the raw strings from the JSON, so callers must parse them.
     */
    @SerializedName("gasUsed")

    private String gasUsed = "";
    @SerializedName("gasPrice")

    private String gasPrice = "";
    /**
     * EmptyList is Kotlin's shared immutable empty list.
     */
    @SerializedName("topics")

    private List<String> topics = EmptyList.INSTANCE;
    @SerializedName("data")

    private String data = "";
    @SerializedName("blockNumber")

    private String blockNumber = "";
    @SerializedName("timeStamp")

    private String timeStamp = "";
    @SerializedName("logIndex")

    private String logIndex = "";
    @SerializedName("transactionHash")

    private String transactionHash = "";
    @SerializedName("transactionIndex")

    private String transactionIndex = "";

    public final String getBlockNumber() {
        return this.blockNumber;
    }

    public final String getData() {
        return this.data;
    }

    public final String getGasPrice() {
        return this.gasPrice;
    }

    public final String getGasUsed() {
        return this.gasUsed;
    }

    public final String getTimeStamp() {
        return this.timeStamp;
    }

    public final List<String> getTopics() {
        return this.topics;
    }

    public final String getTransactionHash() {
        return this.transactionHash;
    }

    // the token contract that wrote the log (the ETH token store's LogsMapper)
    public final String getAddress() {
        return this.address;
    }
}
