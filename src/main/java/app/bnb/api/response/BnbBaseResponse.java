/*
 * Fields shared by every proxy reply. isSuccess looks only at status, passing it and the literal
 * "success" to j.a; error and timestamp have no accessor.
 */
package app.bnb.api.response;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public class BnbBaseResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("error")
    private String error;
    @SerializedName("timestamp")
    private Long timestamp;

    public final boolean isSuccess() {
        return j.a(this.status, "success");
    }
}
