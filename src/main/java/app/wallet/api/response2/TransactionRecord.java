/*
 * Holds one transaction history entry parsed by Gson. String fields start empty and numeric fields
 * start at zero, so keys absent from the JSON read back as these defaults.
 */
package app.wallet.api.response2;

import com.google.gson.annotations.SerializedName;

/**
 * Parsed Etherscan transaction record.
 */
public final class TransactionRecord {
    @SerializedName("blockNumber")

    private String blockNumber = "";
    /**
     * timeStamp, nonce, transactionIndex and confirmations are Long, so their JSON values must
     * parse as whole numbers. The other numeric amounts stay as strings.
     */
    @SerializedName("timeStamp")

    private Long timeStamp = 0L;
    @SerializedName("hash")

    private String hash = "";
    /**
     * Initializers run in declaration order, so nonce copies timeStamp's 0L. transactionIndex then
     * copies nonce and confirmations copies transactionIndex, so all four hold 0L before Gson
     * overwrites any of them.
     */
    @SerializedName("nonce")

    private Long nonce = timeStamp;
    @SerializedName("blockHash")

    private String blockHash = "";
    @SerializedName("transactionIndex")

    private Long transactionIndex = nonce;
    @SerializedName("from")

    private String from = "";
    @SerializedName("to")

    private String to = "";
    @SerializedName("value")

    private String value = "";
    @SerializedName("gas")

    private String gas = "";
    @SerializedName("gasPrice")

    private String gasPrice = "";
    /**
     * The error field is filled from the isError key.
     */
    @SerializedName("isError")

    private String error = "";
    @SerializedName("txreceipt_status")

    private String txreceiptStatus = "";
    @SerializedName("input")

    private String input = "";
    @SerializedName("contractAddress")

    private String contractAddress = "";
    @SerializedName("cumulativeGasUsed")

    private String cumulativeGasUsed = "";
    @SerializedName("gasUsed")

    private String gasUsed = "";
    @SerializedName("confirmations")

    private Long confirmations = transactionIndex;

    public final String getBlockNumber() {
        return this.blockNumber;
    }

    public final String getFrom() {
        return this.from;
    }

    public final String getGasPrice() {
        return this.gasPrice;
    }

    public final String getGasUsed() {
        return this.gasUsed;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getInput() {
        return this.input;
    }

    public final Long getTimeStamp() {
        return this.timeStamp;
    }

    public final String getTo() {
        return this.to;
    }

    public final String getValue() {
        return this.value;
    }
}
