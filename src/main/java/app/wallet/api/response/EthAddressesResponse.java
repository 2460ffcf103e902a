/*
 * Reply to postEthAddresses. All three fields are plain strings, timestamp included, and each is
 * null when absent; only status is readable.
 */
package app.wallet.api.response;

import com.google.gson.annotations.SerializedName;

public final class EthAddressesResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("error")
    private String error;

    public String getStatus() {
        return status;
    }
}
