package app.wallet.core.data.source.network.xdc.request;

import com.google.gson.annotations.SerializedName;

/**
 * Base request to XDCScan API
 *
 * @property module API module
 * @property action request action
 */
public class BaseRequest {
    /**
     * Both are sent as "" unless set. Subclasses inherit these keys in their request body.
     */
    private @SerializedName("module") String module = "";
    private @SerializedName("action") String action = "";

    public final void setModule(final String module) {
        this.module = module;
    }

    public final void setAction(final String action) {
        this.action = action;
    }
}
