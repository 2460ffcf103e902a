/*
 * Carries the data part of the order-creation reply: a status, an id, and a redirect type and
 * redirect data string. The constructor nulls all four fields, and Gson fills only those whose
 * keys are present, so each getter can return null.
 */
package pay.response;

import com.google.gson.annotations.SerializedName;

public final class RedirectInfo {

    @SerializedName("status") private String status;
    @SerializedName("id") private String id;
    @SerializedName("redirectType") private String redirectType;
    @SerializedName("redirectData") private String redirectData;

    public RedirectInfo() {
        this.id = null;
        this.status = null;
        this.redirectType = null;
        this.redirectData = null;
    }

    public final String getId() {
        return this.id;
    }

    public final String getRedirectData() {
        return this.redirectData;
    }

    public final String getRedirectType() {
        return this.redirectType;
    }

    public final String getStatus() {
        return this.status;
    }

}
