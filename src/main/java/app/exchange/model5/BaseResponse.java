/*
 * Gson-mapped reply envelope with status, error and timestamp. The implicit no-argument
 * constructor sets every field to null, and keys absent from the JSON leave it null.
 */
package app.exchange.model5;

import com.google.gson.annotations.SerializedName;

public final class BaseResponse {

    @SerializedName("status")
    private final String status = null;

    @SerializedName("error")
    private final String error = null;

    @SerializedName("timestamp")
    private final Long timestamp = null;

    public final String getError() {
        return this.error;
    }

    public final String getStatus() {
        return this.status;
    }
}
