package app.assets.api.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.EmptyList;

public final class AssetListData {
    @SerializedName("assets")
    private List<Asset> assets = EmptyList.INSTANCE;

    /**
     * Returns the held list itself, not a copy; it starts as EmptyList.INSTANCE rather than null.
     */
    public final List<Asset> getAssets() {
        return this.assets;
    }

}
