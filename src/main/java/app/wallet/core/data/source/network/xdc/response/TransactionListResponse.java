/*
 * Gson maps a scan-API reply onto this type: its "result" array becomes the transaction list,
 * while status and message come from BaseApiResponse.
 */
package app.wallet.core.data.source.network.xdc.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * List of XDC transactions
 *
 * @property transactions transaction records
 */
public final class TransactionListResponse extends BaseApiResponse {
    private @SerializedName("result") List<TransactionRecord> transactions = new ArrayList<>();

    public final List<TransactionRecord> getTransactions() {
        return transactions;
    }

}
