package app.wallet.api.response2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.EmptyList;

/**
 * Envelope around Etherscan transaction history.
 */
public final class TransactionsResponse extends BaseResponse {
    /**
     * This defaults to an empty list when the key is absent. status and message come from
     * BaseResponse.
     */
    @SerializedName("result")

    private List<TransactionRecord> result = EmptyList.INSTANCE;

    public final List<TransactionRecord> getResult() {
        return this.result;
    }
}
