package app.wallet.core.data.source.network.xdc.request;

import com.google.gson.annotations.SerializedName;

/**
 * Basic JSON-RPC request for XDC API
 *
 * @property method method to call on the server
 * @property params API method params
 * @property version JSON-RPC version
 * @property requestId request id
 */
public final class JsonRpcRequest {
    /**
     * Bit 1 of mask replaces method with "", bit 2 replaces params with an empty array, bit 4 sets
     * jsonrpc to "2.0" and bit 8 sets id to "1".
     */
    private final @SerializedName("method") String method;
    private final @SerializedName("params") Object[] params;
    private final @SerializedName("jsonrpc") String version;
    private final @SerializedName("id") String requestId;

    public JsonRpcRequest(String method, Object[] params, String version, String requestId, int mask) {
        if ((mask & 1) != 0) {
            method = "";
        }

        if ((mask & 2) != 0) {
            params = new Object[0];
        }

        // Only the defaults are applied for version and id; the passed values are not used
        String rpcVersion = null;
        if ((mask & 4) != 0) {
            rpcVersion = "2.0";
        }

        String rpcId = null;
        if ((mask & 8) != 0) {
            rpcId = "1";
        }

        this.method = method;
        this.params = params;
        this.version = rpcVersion;
        this.requestId = rpcId;
    }

    public JsonRpcRequest() {
        // 15 sets all four bits, giving method "", params [], jsonrpc "2.0" and id "1".
        this((String)null, (Object[])null, (String)null, (String)null, 15);
    }
}
