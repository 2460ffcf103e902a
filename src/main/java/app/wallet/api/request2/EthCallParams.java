package app.wallet.api.request2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Call parameters with a target address and call data.
 */
public final class EthCallParams {
    /**
     * The target address and call data start empty, so an unset field is sent as "".
     */
    @SerializedName("to")

    private String to = "";
    @SerializedName("data")

    private String data = "";

    public final void setData(String data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setTo(String to) {
        Intrinsics.checkNotNullParameter(to, "<set-?>");
        this.to = to;
    }

    // read back by the ETH token store's Kotlin property syntax
    public final String getTo() {
        return this.to;
    }
    public final String getData() {
        return this.data;
    }
}
