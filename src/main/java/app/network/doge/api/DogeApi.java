/*
 * Declares the Retrofit calls to the Doge proxy service; each returns an RxJava Single that emits
 * one parsed response or an error, and the request runs when the Single is subscribed.
 */
package app.network.doge.api;

import app.network.doge.request.AddressRequest;
import app.network.doge.request.RawTransactionRequest;
import app.network.doge.request.TransactionsRequest;
import app.network.doge.response.AddressDataResponse;
import app.network.doge.response.FeesResponse;
import app.network.doge.response.TransactionsResponse;
import app.network.doge.response.TxHashResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface DogeApi {

    @GET("https://api.coin-proxy.example/proxy/doge/fees")
    Single<FeesResponse> getFees();

    /**
     * All three POSTs share this URL, so the server can tell which call is meant only from the
     * request body, chiefly the method field from RpcRequest.
     */
    @POST("https://api.coin-proxy.example/proxy/doge")
    Single<AddressDataResponse> getAddressData(@Body AddressRequest request);

    @POST("https://api.coin-proxy.example/proxy/doge")
    Single<TransactionsResponse> getTransactions(@Body TransactionsRequest request);

    @POST("https://api.coin-proxy.example/proxy/doge")
    Single<TxHashResponse> broadcastTransaction(@Body RawTransactionRequest request);
}
