package app.assets.api.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import r0.n.i;

public final class AssetListData {
    @SerializedName("assets")
    private List<Asset> assets = i.y;

    /**
     * Returns the held list itself, not a copy; it starts as i.y rather than null.
     */
    public final List<Asset> getAssets() {
        return this.assets;
    }

}
