/*
 * Parses a JSON-RPC reply. Only result is exposed, and it stays null when the reply has no result
 * key.
 */
package app.wallet.api.response2;

import com.google.gson.annotations.SerializedName;

/**
 * Standard JSON-RPC response fields.
 */
public final class JsonRpcResponse {
    @SerializedName("jsonrpc")

    private String jsonrpc;
    @SerializedName("id")

    private String id;
    @SerializedName("result")

    private String result;

    public final String getResult() {
        return this.result;
    }
}
