/*
 * Base reply carrying error and status strings, both null when absent. isSuccess passes status and
 * the literal success to j.a and returns that result.
 */
package app.btc.proxy.response;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName(value = "error")
    private String error;
    @SerializedName(value = "status")
    private String status;

    public final String getError() {
        return this.error;
    }

    public final String getStatus() {
        return this.status;
    }

    public final boolean isSuccess() {
        return r0.s.c.j.a(this.status, "success");
    }
}
