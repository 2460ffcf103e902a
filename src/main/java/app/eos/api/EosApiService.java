/*
 * Retrofit interface declaring the app's network calls, each returning an RxJava Single that emits
 * one decoded response or an error. Ten methods post a ProxyRequest to one shared proxy endpoint
 * and differ only in the type the reply is decoded into. Three post app-specific bodies to
 * separate order, sign-in and promo endpoints, and getStatus is a GET with no body. Every
 * annotation carries a full absolute URL, so Retrofit uses it as given rather than resolving it
 * against a base URL.
 */
package app.eos.api;

import app.eos.api.model.ProxyRequest;
import chain.rpc.response.AccountResources;
import chain.rpc.response.EosChainInfoModel;
import chain.rpc.response.IrreversibleActions;
import chain.rpc.response.JsonToBinResponse;
import chain.rpc.response.KeyAccountsResponse;
import chain.rpc.response.RamMarketResponse;
import app.model.response.RequiredKeysResponse;
import chain.rpc.response.TokenBalanceResponse;
import chain.rpc.response.TransactionResponse;
import chain.rpc.response.TransactionDetails;
import app.model.dto.BaseResponse;
import app.model.dto.PromoResponse;
import app.model.dto.TimestampedBaseResponse;
import app.model.dto.TimestampedPromoResponse;
import app.model.request.CheckPromocodeBody;
import app.model.request.ImeiPayload;
import app.model.request.SigninRequest;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface EosApiService {
    /**
     * These ten calls share one path and one body type, so the method name inside the ProxyRequest
     * decides what the server does. Choosing a Java method here only fixes the type the reply is
     * parsed as, so the two must agree.
     */
    @POST("https://api.company.example/proxy/eos")
    Single<TokenBalanceResponse> getAccountInfo(@Body ProxyRequest proxyRequest);

    @POST("https://api.company.example/proxy/eos")
    Single<AccountResources> getActions(@Body ProxyRequest proxyRequest);

    @POST("https://api.company.example/proxy/eos")
    Single<KeyAccountsResponse> getRequiredKeys(@Body ProxyRequest proxyRequest);

    @POST("https://api.company.example/proxy/eos")
    Single<TransactionDetails> getTableRows(@Body ProxyRequest proxyRequest);

    @POST("https://api.company.example/proxy/eos")
    Single<RamMarketResponse> getTransaction(@Body ProxyRequest proxyRequest);

    @POST("https://api.company.example/proxy/eos")
    Single<IrreversibleActions> getTransactionStatus(@Body ProxyRequest proxyRequest);

    @POST("https://api.company.example/proxy/eos")
    Single<TransactionResponse> jsonToBin(@Body ProxyRequest proxyRequest);

    @POST("https://api.company.example/proxy/eos")
    Single<JsonToBinResponse> pushTransaction(@Body ProxyRequest proxyRequest);

    @POST("https://api.company.example/proxy/eos")
    Single<RequiredKeysResponse> sendProxy(@Body ProxyRequest proxyRequest);

    @POST("https://api.company.example/proxy/eos")
    Single<EosChainInfoModel> stakeResources(@Body ProxyRequest proxyRequest);

    @POST("https://api.company.example/eospay/order/create")
    Single<TimestampedBaseResponse> createOrder(@Body ImeiPayload imeiPayload);

    @POST("https://api.company.example/eospay/user/signin")
    Single<TimestampedPromoResponse> signIn(@Body SigninRequest signinRequest);

    @POST("https://api.company.example/eospay/promo/check")
    Single<BaseResponse> checkPromo(@Body CheckPromocodeBody checkPromocodeBody);

    /**
     * Takes no body, so the request carries nothing beyond the URL.
     */
    @GET("https://api.company.example/eospay/eos/status")
    Single<PromoResponse> getStatus();
}
