/*
 * Holds error and status strings for replies, neither of which has a getter.
 */
package app.btc.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("error")
    private String error;
    @SerializedName("status")
    private String status;
}
