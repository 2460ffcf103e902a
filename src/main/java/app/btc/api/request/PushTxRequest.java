/*
 * Wraps the one string that is sent as the JSON body of a broadcast call, under the key data.
 */
package app.btc.api.request;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class PushTxRequest {
    @SerializedName("data")
    private final String data;

    public PushTxRequest(String str) {
        j.e(str, "data");
        this.data = str;
    }
}
