package app.assets.api.response;

import b.i.d.u.c;

public final class AssetListResponse  {
    /**
     * No default, so getData returns null until data is set; check before use.
     */
    @c("data")
    private AssetListData data;
    @c("status")
    private String status = "";
    @c("timestamp")
    private Long timestamp = 0L;

    public final AssetListData getData() {
        return this.data;
    }
}
