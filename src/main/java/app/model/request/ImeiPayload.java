/*
 * JSON request body pairing an imei with a payload string. Both fields carry @Expose, so a Gson
 * that writes only exposed fields still sends them.
 */
package app.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import r0.s.c.j;

public final class ImeiPayload {
    @SerializedName("imei")
    @Expose
    private final String imei;
    @SerializedName("payload")
    @Expose
    private final String payload;

    public ImeiPayload(String imei, String payload) {
        j.e(imei, "imei");
        j.e(payload, "payload");
        this.imei = imei;
        this.payload = payload;
    }
}
