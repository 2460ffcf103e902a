/*
 * Body for the transaction details call, sending the wanted transaction hashes as a list under the
 * JSON key txs.
 */
package app.network.doge.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class TransactionsRequest extends RpcRequest {
    @SerializedName("txs")
    private final List<String> hashes;

    public TransactionsRequest(List<String> hashes) {
        super();
        this.hashes = hashes;
    }
}
