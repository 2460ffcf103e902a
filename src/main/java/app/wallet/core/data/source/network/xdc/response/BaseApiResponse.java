package app.wallet.core.data.source.network.xdc.response;

import com.google.gson.annotations.SerializedName;

/**
 * Base XDCScan API response
 *
 * @property status status
 * @property message message
 */
public class BaseApiResponse {
    /**
     * Both read as "" when the key is absent, and as null when the JSON value is null.
     */
    private @SerializedName("status") String status = "";
    private @SerializedName("message") String message = "";

    public final String getMessage() {
        return message;
    }

}
