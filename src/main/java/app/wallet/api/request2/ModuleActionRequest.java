package app.wallet.api.request2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base request carrying module and action identifiers.
 */
public class ModuleActionRequest {
    /**
     * Both fields start as empty strings, so an unset module or action is still sent as "".
     */
    @SerializedName("module")

    private String module = "";
    @SerializedName("action")

    private String action = "";

    public final void setAction(String action) {
        Intrinsics.checkNotNullParameter(action, "<set-?>");
        this.action = action;
    }

    public final void setModule(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.module = str;
    }

    // read back by the ETH token store's Kotlin property syntax
    public final String getModule() {
        return this.module;
    }
    public final String getAction() {
        return this.action;
    }
}
