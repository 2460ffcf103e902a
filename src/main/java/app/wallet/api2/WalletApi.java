/*
 * Declares the wallet backend calls as a Retrofit interface, each returning an RxJava Single with
 * one parsed reply. The calls are a JSON-RPC proxy call, two calls to the same Etherscan proxy
 * URL, and reading and updating a wallet's address list.
 */
package app.wallet.api2;

import app.wallet.api.request2.AddressesUpdateRequest;
import app.wallet.api.request2.BaseLogQuery;
import app.wallet.api.request2.JsonRpcRequest;
import app.wallet.api.request2.WalletAddressQuery;
import app.wallet.api.response2.JsonRpcResponse;
import app.wallet.api.response2.StatusResponse;
import app.wallet.api.response2.TransactionLogsResponse;
import app.wallet.api.response2.TransactionsResponse;
import app.wallet.api.response2.WalletAddressesResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Wallet service endpoints.
 */
public interface WalletApi {
    @POST("https://api.backend.example/proxy/infura")

    Single<JsonRpcResponse> callInfura(@Body JsonRpcRequest request);

    /**
     * Accepts any object as the body, so the caller chooses the query type. The reply is parsed as
     * event logs.
     */
    @POST("https://api.backend.example/proxy/etherscan")
    Single<TransactionLogsResponse> callEtherscan(@Body Object object);

    @POST("https://api.backend.example/wallets/addresses/get")
    Single<WalletAddressesResponse> getWalletAddresses(
        @Body WalletAddressQuery payload);

    /**
     * Uses the same URL as callEtherscan, but the reply is parsed as transaction records.
     */
    @POST("https://api.backend.example/proxy/etherscan")
    Single<TransactionsResponse> queryEtherscanLogs(@Body BaseLogQuery payload);

    @POST("https://api.backend.example/wallets/addresses/update")
    Single<StatusResponse> updateWalletAddresses(
        @Body AddressesUpdateRequest payload);
}
