/*
 * Immutable body that wraps the data string sent to the push endpoint under the key data.
 */
package app.bnb.api.request;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class BnbBroadcastRequest {
    @SerializedName("data")
    private final String data;

    public BnbBroadcastRequest(String data) {
        j.e(data, "data");
        this.data = data;
    }
}
