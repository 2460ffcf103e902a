/*
 * Top-level envelope of the asset list reply; only data is exposed, and it stays null when the
 * JSON has no data key.
 */
package app.assets.api.response;

import com.google.gson.annotations.SerializedName;

public final class AssetListResponse  {
    @SerializedName("data")
    private AssetListData data;
    @SerializedName("status")
    private String status = "";
    @SerializedName("timestamp")
    private Long timestamp = 0L;

    public final AssetListData getData() {
        return this.data;
    }
}
