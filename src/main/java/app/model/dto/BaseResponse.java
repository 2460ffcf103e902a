/*
 * Base for JSON responses that carry an error text and a status word; subclasses add their own
 * payload fields.
 */
package app.model.dto;

import com.google.gson.annotations.SerializedName;
import r0.s.c.j;

public class BaseResponse {
    @SerializedName("error")
    private String error;
    @SerializedName("status")
    private String status;

    public final String getError() {
        return this.error;
    }

    public final boolean isSuccess() {
        return j.a(this.status, "success");
    }
}
