/*
 * Holds the JSON body for the order-list POST. mode and walletId start as empty strings, and only
 * the four-argument constructor replaces them. orderId and disabled stay null unless that
 * constructor supplies them.
 */
package pay.request;

import com.google.gson.annotations.SerializedName;
import r0.s.c.j;

public final class OrdersListRequest {

    @SerializedName("mode") private String mode = "";
    @SerializedName("wallet_id") private String walletId = "";
    @SerializedName("order_id") private String orderId;
    @SerializedName("disabled") private String disabled;

    public OrdersListRequest() {
        j.e("", "mode");
        j.e("", "walletId");
    }

    public OrdersListRequest(String mode, String walletId, String orderId, String disabled) {
        j.e(mode, "mode");
        j.e(walletId, "walletId");
        this.mode = mode;
        this.walletId = walletId;
        this.orderId = orderId;
        this.disabled = disabled;
    }
}
