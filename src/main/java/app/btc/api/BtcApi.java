/*
 * Declares the Retrofit calls for address history, fee levels, unspent outputs and transaction
 * broadcast. Each call returns an RxJava Single that emits one parsed reply or one error.
 */
package app.btc.api;

import app.btc.api.request.HistoryRequest;
import app.btc.api.request.PushTxRequest;
import app.btc.api.request.UnspentRequest;
import app.btc.api.response.FeesResponse;
import app.btc.api.response.HistoryResponse;
import app.btc.api.response.TxIdResponse;
import app.btc.api.response.UnspentsResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BtcApi {
    /**
     * Each path is an absolute URL, so Retrofit uses it as given and ignores any base URL set on
     * the client.
     */
    @POST("https://api.provider.example/proxy/btcv/history")
    Single<HistoryResponse> fetchHistory(@Body HistoryRequest historyRequest);

    @GET("https://api.provider.example/proxy/btcv/fees")
    Single<FeesResponse> fetchFees();

    @POST("https://api.provider.example/proxy/btcv/unspent")
    Single<UnspentsResponse> fetchUnspent(@Body UnspentRequest unspentRequest);

    @POST("https://api.provider.example/proxy/btcv/pushtx")
    Single<TxIdResponse> pushTx(@Body PushTxRequest pushTxRequest);
}
