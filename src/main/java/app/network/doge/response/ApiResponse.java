/*
 * Base for every reply, holding the status and error fields the service sends alongside data.
 */
package app.network.doge.response;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("status")
    private String status;
    @SerializedName("error")
    private String error;

    public final String getError() {
        return error;
    }

    /**
     * False when status is missing (null) or anything other than the exact lowercase word success.
     */
    public final boolean isSuccess() {
        return Objects.equals(status, "success");
    }
}
