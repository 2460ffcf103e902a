/*
 * Body for the broadcast call, carrying the transaction as one string under the JSON key data.
 */
package app.network.doge.request;

import com.google.gson.annotations.SerializedName;

public final class RawTransactionRequest extends RpcRequest {
    @SerializedName("data")
    private final String data;

    public RawTransactionRequest(String data) {
        super();
        this.data = data;
    }
}
