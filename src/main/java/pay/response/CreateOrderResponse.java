/*
 * Receives the order-creation reply. Gson sets these final fields by reflection, so a null
 * initializer remains only when its key is absent from the JSON.
 */
package pay.response;

import com.google.gson.annotations.SerializedName;

public final class CreateOrderResponse {

    @SerializedName("status") private final String status = null;
    @SerializedName("data") private final RedirectInfo data = null;
    @SerializedName("timestamp") private final Long timestamp = null;

    public final RedirectInfo getData() {
        return this.data;
    }

    public final String getStatus() {
        return this.status;
    }
}
