/*
 * Builds the body for sending one transaction, serialized as the tx string beside the inherited
 * method field.
 */
package app.btc.proxy.request;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class TxRequest extends BtcRpcRequest {
    @SerializedName(value = "tx")
    private final String tx;

    public TxRequest(String str) {
        j.e(str, "tx");
        this.tx = str;
    }
}
