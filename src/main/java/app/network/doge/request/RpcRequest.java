/*
 * Base for every request body, adding the method field that selects the call on the shared
 * endpoint; it stays empty unless setMethod runs before sending.
 */
package app.network.doge.request;

import com.google.gson.annotations.SerializedName;

public class RpcRequest {
    @SerializedName("method")
    private String method = "";

    public final void setMethod(String method) {
        this.method = method;
    }
}
