/*
 * Reply to the KYC read: status, timestamp and error beside a data object that holds the accepted
 * flag. Gson fills the fields by reflection, so an absent key leaves its field null and getData
 * may return null.
 */
package app.wallet.api.response;

import com.google.gson.annotations.SerializedName;

public final class ChangellyKycResponse {

    @SerializedName("status")
    private final String status = null;

    @SerializedName("data")
    private final ChangellyKycData data = null;

    @SerializedName("timestamp")
    private final Long timestamp = null;

    @SerializedName("error")
    private final String error = null;

    public ChangellyKycData getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }

    public static final class ChangellyKycData {
        @SerializedName("changellyKYCAccepted")
        private final boolean changellyKycAccepted;

        /**
         * The flag is a primitive, so when its key is missing or null in the JSON,
         * getChangellyKycAccepted returns false rather than failing.
         */
        public ChangellyKycData() {
            this.changellyKycAccepted = false;
        }

        public boolean getChangellyKycAccepted() {
            return changellyKycAccepted;
        }
    }
}
