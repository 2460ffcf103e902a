/*
 * Retrofit interface for four proxy endpoints: a GET for fees with no body, and three POSTs whose
 * bodies are the request classes beside it. Each reply type extends BnbBaseResponse, so each one
 * carries the shared status check. Each call returns an RxJava Single, so no request is sent until
 * something subscribes to it.
 */
package app.bnb.api;

import app.bnb.api.request.BnbAddressRequest;
import app.bnb.api.request.BnbBroadcastRequest;
import app.bnb.api.request.BnbTransactionsRequest;
import app.bnb.api.response.BnbAccountResponse;
import app.bnb.api.response.BnbFeesResponse;
import app.bnb.api.response.BnbPushTxResponse;
import app.bnb.api.response.BnbTransactionsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BnbApi {

    @GET("https://api.backend.example/proxy/bnb/fees")
    Single<BnbFeesResponse> getFees();

    @POST("https://api.backend.example/proxy/bnb/transactions")
    Single<BnbTransactionsResponse> listTransactions(@retrofit2.http.Body BnbTransactionsRequest bnbTransactionsRequest);

    @POST("https://api.backend.example/proxy/bnb/balance")
    Single<BnbAccountResponse> getBalance(@retrofit2.http.Body BnbAddressRequest bnbAddressRequest);

    @POST("https://api.backend.example/proxy/bnb/pushTx")
    Single<BnbPushTxResponse> broadcastTx(@retrofit2.http.Body BnbBroadcastRequest bnbBroadcastRequest);
}
