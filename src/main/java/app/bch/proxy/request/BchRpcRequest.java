/*
 * Holds the method name that Gson writes under the method key for every bch proxy body. Each
 * subclass sets it once through the string constructor.
 */
package app.bch.proxy.request;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public class BchRpcRequest {
    @SerializedName(value = "method")
    private String method;

    public BchRpcRequest(String str) {
        j.e(str, "method");
        this.method = str;
    }

    public BchRpcRequest() {
        this("");
    }
}
