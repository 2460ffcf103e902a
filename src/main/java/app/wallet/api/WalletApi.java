/*
 * Declares the Retrofit endpoints for the per-wallet records. Each GET reads one record by sending
 * the wallet id as the wallet_id query parameter, and each POST sends a request object that Gson
 * turns into the JSON body. Every method returns an RxJava Single, which does not go to the
 * network until it is subscribed and then emits one parsed response or an error. Each path is a
 * full URL, which Retrofit uses in place of its base URL. The three default methods forward to
 * getWallet, postWallet and postPtoken under other names.
 */
package app.wallet.api;

import app.wallet.api.request.ChangellyKycAcceptRequest;
import app.wallet.api.request.EthAddressesRequest;
import app.wallet.api.request.FavoritesRequest;
import app.wallet.api.request.LimitRequest;
import app.wallet.api.request.PtokenRequest;
import app.wallet.api.request.TransactionRequest;
import app.wallet.api.request.UpdateConfigRequest;
import app.wallet.api.response.ChangellyKycAcceptResponse;
import app.wallet.api.response.ChangellyKycResponse;
import app.wallet.api.response.EthAddressesResponse;
import app.wallet.api.response.FavoritesResponse;
import app.wallet.api.response.FavoritesUpdateResponse;
import app.wallet.api.response.LimitResponse;
import app.wallet.api.response.LimitUpdateResponse;
import app.wallet.api.response.PtokenResponse;
import app.wallet.api.response.TransactionResponse;
import app.wallet.api.response.UpdateConfigResponse;
import app.wallet.api.response.WalletResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WalletApi {

    /**
     * One path serves both the read here and the write in postWallet; the GET carries no body,
     * only the query parameter.
     */
    @GET("https://api.appservice.example/wallets/v3/wallet")
    Single<WalletResponse> getWallet(@Query("wallet_id") String walletId);

    @GET("https://api.appservice.example/wallets/v3/favorites")
    Single<FavoritesResponse> getFavorites(@Query("wallet_id") String walletId);

    @GET("https://api.appservice.example/wallets/v3/limit")
    Single<LimitResponse> getLimit(@Query("wallet_id") String walletId);

    /**
     * The reply nests the accepted flag inside a data object rather than at the top level.
     */
    @GET("https://api.appservice.example/wallets/v3/changellyKYCAccepted")
    Single<ChangellyKycResponse> getChangellyKycAccepted(@Query("wallet_id") String walletId);

    @POST("https://api.appservice.example/wallets/v3/wallet")
    Single<UpdateConfigResponse> postWallet(@Body UpdateConfigRequest request);

    @POST("https://api.appservice.example/wallets/v3/favorites")
    Single<FavoritesUpdateResponse> postFavorites(@Body FavoritesRequest updateFavoritesRequest);

    @POST("https://api.appservice.example/wallets/v3/limit")
    Single<LimitUpdateResponse> postLimit(@Body LimitRequest request);

    @POST("https://api.appservice.example/wallets/v3/changellyKYCAccepted")
    Single<ChangellyKycAcceptResponse> postChangellyKycAccepted(@Body ChangellyKycAcceptRequest request);

    @POST("https://api.appservice.example/wallets/v3/ptoken")
    Single<PtokenResponse> postPtoken(@Body PtokenRequest ptokenRequest);

    @POST("https://api.appservice.example/wallets/v3/ethAddresses")
    Single<EthAddressesResponse> postEthAddresses(@Body EthAddressesRequest request);

    /**
     * Unlike the other endpoints, this path sits outside the v3 group, and its request sends the
     * amounts as strings.
     */
    @POST("https://api.appservice.example/wallets/transaction")
    Single<TransactionResponse> postTransaction(@Body TransactionRequest transactionRequest);

    // the names ConfigRepositoryImpl calls
    default Single<WalletResponse> getConfig(String walletId) {
        // Forwards unchanged, so it hits the same GET as getWallet and gives a Single that behaves
        // the same way.
        return getWallet(walletId);
    }

    /**
     * Forwards to postWallet, so both names send the same body to the same endpoint.
     */
    default Single<UpdateConfigResponse> updateConfig(UpdateConfigRequest request) {
        return postWallet(request);
    }

    default Single<PtokenResponse> sendPushToken(PtokenRequest request) {
        return postPtoken(request);
    }
}
