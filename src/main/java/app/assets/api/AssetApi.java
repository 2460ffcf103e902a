package app.assets.api;

import app.assets.api.request.AssetListQuery;
import app.assets.api.response.AssetListResponse;

import o0.b.w;

import y0.i0.o;

public interface AssetApi {

    /**
     * Takes the whole query object; fields never set keep their defaults (skip 0, limit 20).
     */
    @o("https://api.backend.example/assets/assets/list")
    w<AssetListResponse> listAssets(@y0.i0.a AssetListQuery assetListQuery);
}
