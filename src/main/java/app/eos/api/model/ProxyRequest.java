/*
 * Body posted to the shared proxy endpoint: a method name and any params object, written under
 * method and params. It has no equals, so instances compare by identity.
 */
package app.eos.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ProxyRequest {
    @Expose
    @SerializedName("method")
    private final String method;
    @Expose
    @SerializedName("params")
    private final Object params;

    public ProxyRequest(String method, Object params) {
        this.method = method;
        this.params = params;
    }
}
