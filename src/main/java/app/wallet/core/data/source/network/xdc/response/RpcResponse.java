package app.wallet.core.data.source.network.xdc.response;

import com.google.gson.annotations.SerializedName;

/**
 * XDC JSON-RPC result
 *
 * @property result request result
 * @property requestId request id
 * @property jsonrpcVersion JSON-RPC version
 */
public final class RpcResponse {
    /**
     * Maps to a String. A JSON object or array in "result" fails parsing.
     */
    private @SerializedName("result") String result;
    private @SerializedName("id") String requestId;
    private @SerializedName("jsonrpc") String jsonrpcVersion;

    public final String getResult() {
        return result;
    }

}
