/*
 * Holds a Gson-read push reply with an error part, the processed transaction and its id. It
 * defines no equals or hashCode, so instances compare by identity.
 */
package chain.rpc.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class TransactionResponse {

    @SerializedName(value = "error") @Expose private ErrorResponse error;

    @SerializedName(value = "processed") @Expose private ProcessedTransaction processed;

    @SerializedName(value = "transaction_id") @Expose private String transactionId;

    public final ErrorResponse getError() {
        return this.error;
    }

    public final ProcessedTransaction getProcessed() {
        return this.processed;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }
}
