package app.assets.api.response;

import java.util.List;

import b.i.d.u.c;

import r0.n.i;

public final class AssetListData {
    @c("assets")
    private List<Asset> assets = i.y;

    /**
     * Returns the held list itself, not a copy; it starts as i.y rather than null.
     */
    public final List<Asset> getAssets() {
        return this.assets;
    }

}
