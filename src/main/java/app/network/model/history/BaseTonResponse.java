/*
 * Shared status and error base for BalanceResponse and BriveRixInfoResponse. isSuccess returns j.a
 * applied to status and "success".
 */
package app.network.model.history;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public class BaseTonResponse {

    @SerializedName("status")
    private String status;

    @SerializedName("error")
    private String error;

    public final boolean isSuccess() {
        return j.a(this.status, "success");
    }
}
