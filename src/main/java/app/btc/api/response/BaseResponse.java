/*
 * Holds the error, status and timestamp fields that the API reply types share, while each subclass
 * adds its own data field.
 */
package app.btc.api.response;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public class BaseResponse {
    @SerializedName("error")
    private String error;
    @SerializedName("status")
    private String status;
    @SerializedName("timestamp")
    private Long timestamp;

    public final String getError() {
        return this.error;
    }

    /**
     * Success is judged from status alone, and the error text plays no part in it.
     */
    public final boolean isSuccess() {
        return j.a(this.status, "success");
    }
}
