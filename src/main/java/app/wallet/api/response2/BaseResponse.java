/*
 * Base for responses that carry a status and a message. Both default to empty strings, and only
 * message is exposed.
 */
package app.wallet.api.response2;

import com.google.gson.annotations.SerializedName;

/**
 * Generic wallet response wrapper.
 */
public class BaseResponse {
    @SerializedName("status")

    private String status = "";
    @SerializedName("message")

    private String message = "";

    public final String getMessage() {
        return this.message;
    }
}
