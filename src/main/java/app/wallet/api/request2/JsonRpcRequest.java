/*
 * Holds a JSON-RPC call body whose fields are fixed at construction and serialized by Gson under
 * the standard key names.
 */
package app.wallet.api.request2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request body for JSON-RPC style calls.
 */
public final class JsonRpcRequest {
    @SerializedName("method")

    private final String method;
    @SerializedName("params")

    private final Object[] params;
    @SerializedName("jsonrpc")

    private final String jsonrpc;
    @SerializedName("id")

    private final String id;

    /**
     * Each mask bit selects a default: 1 gives method "", 2 gives an empty params array, 4 gives
     * version "2.0" and 8 gives id "1". For a bit that is not set, the argument is kept and must
     * then be non-null.
     */
    public JsonRpcRequest(String str, Object[] objArr, String str2, String str3, int i) {
        String method = (i & 1) != 0 ? "" : str;
        Object[] params = (i & 2) != 0 ? new Object[0] : objArr;
        String jsonrpc = (i & 4) != 0 ? "2.0" : str2;
        String id = (i & 8) != 0 ? "1" : str3;
        Intrinsics.checkNotNullParameter(method, "method");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(jsonrpc, "jsonrpc");
        Intrinsics.checkNotNullParameter(id, "id");
        this.method = method;
        this.params = params;
        this.jsonrpc = jsonrpc;
        this.id = id;
    }

    public JsonRpcRequest() {
        // Mask 15 sets all four bits, so every field takes its default.
        this(null, null, null, null, 15);
    }
}
