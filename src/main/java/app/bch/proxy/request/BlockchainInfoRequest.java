/*
 * Builds the body for blockchainInfo, which takes no arguments. params holds a bare Object, which
 * Gson writes as an empty JSON object, so the params key is still sent.
 */
package app.bch.proxy.request;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class BlockchainInfoRequest extends BchRpcRequest {
    @SerializedName(value = "params")
    private final Object params;

    public BlockchainInfoRequest() {
        super("blockchainInfo");
        Object obj = new Object();
        j.e(obj, "params");
        this.params = obj;
    }
}
