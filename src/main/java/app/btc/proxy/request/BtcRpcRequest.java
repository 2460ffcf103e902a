/*
 * Base body for btc proxy calls, holding a mutable method name that starts as an empty string and
 * changes only through setMethod.
 */
package app.btc.proxy.request;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public class BtcRpcRequest {
    @SerializedName(value = "method")
    private String method = "";

    public final void setMethod(String str) {
        j.e(str, "<set-?>");
        this.method = str;
    }
}
