/*
 * Retrofit interface that posts an AssetListQuery as the request body and returns the parsed
 * AssetListResponse as an RxJava Single.
 */
package app.assets.api;

import app.assets.api.request.AssetListQuery;
import app.assets.api.response.AssetListResponse;

import io.reactivex.Single;

import retrofit2.http.POST;

public interface AssetApi {

    @POST("https://api.backend.example/assets/assets/list")
    Single<AssetListResponse> listAssets(@retrofit2.http.Body AssetListQuery assetListQuery);
}
