package app.wallet.core.data.source.network.xdc.request;

import com.google.gson.annotations.SerializedName;

/**
 * Paged address request to XDCScan API
 *
 * @property address XDC address
 * @property page data page
 * @property pageSize page size
 */
public class AddressPageRequest extends BaseRequest {

    /**
     * Gson also serializes the module and action fields inherited from BaseRequest. Unless
     * changed, page is sent as 0 and pageSize as 100.
     */
    private @SerializedName("address") String address = "";
    private @SerializedName("page") int page;
    private @SerializedName("pageSize") int pageSize = 100;

    public final void setAddress(final String address) {
        this.address = address;
    }

    public final void setPage(final int page) {
        this.page = page;
    }

    public final void setPageSize( final int pageSize ) {
        this.pageSize = pageSize;
    }

}
