package app.wallet.core.data.source.network.xdc.response;

import com.google.gson.annotations.SerializedName;

/**
 * XDC transaction
 *
 * @property blockNumber block with the transaction
 * @property timestamp timestamp
 * @property hash transaction hash
 * @property nonce nonce
 * @property blockHash hash of the block containing the transaction
 * @property transactionIndex index of the transaction in the block
 * @property sender sender address
 * @property recipient recipient address
 * @property value amount of XDC transferred
 * @property gas gas limit of the transaction
 * @property gasPrice gas price
 * @property isError has error
 * @property receiptStatus success status
 * @property input data sent along with the transaction
 * @property contractAddress created contract address
 * @property cumulativeGasUsed total gas used in the block
 * @property gasUsed gas used by the transaction
 * @property confirmations number of confirmations
 */
public final class TransactionRecord {
    /**
     * Gson runs these initializers through the implicit no-arg constructor. A key missing from the
     * JSON keeps "" or 0L, but an explicit JSON null overwrites the default with null.
     */
    private @SerializedName("blockNumber") String blockNumber = "";
    /**
     * Long fields take JSON numbers or numeric strings. Any other text fails parsing of the whole
     * response.
     */
    private @SerializedName("timestamp") Long timestamp = 0L;
    private @SerializedName("hash") String hash = "";
    private @SerializedName("nonce") Long nonce = 0L;
    private @SerializedName("blockHash") String blockHash = "";
    private @SerializedName("transactionIndex") Long transactionIndex = 0L;
    private @SerializedName("from") String sender = "";
    private @SerializedName("to") String recipient = "";
    /**
     * Value, gas and status fields stay as the strings sent. Any numeric conversion is left to the
     * caller.
     */
    private @SerializedName("value") String value = "";
    private @SerializedName("gas") String gas = "";
    private @SerializedName("gasPrice") String gasPrice = "";
    private @SerializedName("isError") String isError = "";
    private @SerializedName("txreceipt_status") String receiptStatus = "";
    private @SerializedName("input") String input = "";
    private @SerializedName("contractAddress") String contractAddress = "";
    private @SerializedName("cumulativeGasUsed") String cumulativeGasUsed = "";
    private @SerializedName("gasUsed") String gasUsed = "";
    private @SerializedName("confirmations") Long confirmations = 0L;

    public final String getBlockNumber() {
        return blockNumber;
    }

    public final String getSender() {
        return sender;
    }

    public final String getGasPrice() {
        return gasPrice;
    }

    public final String getGasUsed() {
        return gasUsed;
    }

    public final String getHash() {
        return hash;
    }

    public final String getInput() {
        return input;
    }

    public final Long getTimestamp() {
        return timestamp;
    }

    public final String getRecipient() {
        return recipient;
    }

    public final String getValue() {
        return value;
    }

}
