/*
 * Adds address and sort filters to the module and action fields inherited from
 * ModuleActionRequest, so Gson writes all four keys in one query body. Both fields start as empty
 * strings rather than null.
 */
package app.wallet.api.request2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared log query parameters.
 */
public class BaseLogQuery extends ModuleActionRequest {
    @SerializedName("address")

    private String address = "";
    @SerializedName("sort")

    private String sort = "";

    /**
     * Throws NullPointerException on null, so the field never holds null.
     */
    public final void setAddress(String address) {
        Intrinsics.checkNotNullParameter(address, "<set-?>");
        this.address = address;
    }

    public final void setSort(String sort) {
        Intrinsics.checkNotNullParameter(sort, "<set-?>");
        this.sort = sort;
    }

    // read back by the ETH token store's Kotlin property syntax
    public final String getAddress() {
        return this.address;
    }
    public final String getSort() {
        return this.sort;
    }
}
