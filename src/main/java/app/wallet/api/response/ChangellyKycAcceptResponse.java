/*
 * Reply to the KYC acceptance POST. Gson fills status, timestamp and error by reflection, and a
 * key missing from the JSON leaves its field null; only status has a getter.
 */
package app.wallet.api.response;

import com.google.gson.annotations.SerializedName;

public final class ChangellyKycAcceptResponse {

    @SerializedName("status")
    private final String status = null;

    @SerializedName("timestamp")
    private final Long timestamp = null;

    @SerializedName("error")
    private final String error = null;

    public String getStatus() {
        return status;
    }
}
