/*
 * Reply to postWallet and updateConfig, with status, timestamp and error all held as strings. Gson
 * fills them after calling the empty constructor. The class defines equals, a hash over the same
 * three fields, and a toString that lists them, so replies with equal field strings hash alike.
 */
package app.wallet.api.response;

import com.google.gson.annotations.SerializedName;

import r0.s.c.j;

public final class UpdateConfigResponse {
    @SerializedName("status")
    private String status;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("error")
    private String error;

    public UpdateConfigResponse() {
    }

    public String getStatus() {
        return this.status;
    }

    public boolean equals(Object o) {
        // The same reference is equal. Otherwise the other object must be an UpdateConfigResponse,
        // and all three fields must pass j.a.
        if(this != o) {
            if(o instanceof UpdateConfigResponse) {
                UpdateConfigResponse other = (UpdateConfigResponse)o;
                if(j.a(this.status, other.status) && j.a(this.timestamp, other.timestamp) && j.a(this.error, other.error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the same 31-based fold as the request: (status*31 + timestamp)*31 + error, with null
     * counting as 0. For example, status "a" (hash 97) with both others null gives 97*31 = 3007,
     * then 3007*31 = 93217, then 93217 + 0 = 93217.
     */
    public int hashCode() {
        String field = this.status;
        int errorHash = 0;
        int hash;
        if(field != null) {
            hash = field.hashCode();
        } else {
            hash = 0;
        }

        int result = (hash + 0) * 31;
        field = this.timestamp;
        if(field != null) {
            hash = field.hashCode();
        } else {
            hash = 0;
        }

        result = (result + hash) * 31;
        field = this.error;
        if(field != null) {
            errorHash = field.hashCode();
        }

        return result + errorHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("UpdateConfigResponse(status=");
        builder.append(this.status);
        builder.append(", timestamp=");
        builder.append(this.timestamp);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(")");
        return builder.toString();
    }
}
