package app.ton.api2;

import app.ton.request.AccountRequest;
import app.ton.request.BriveRixRequest;
import app.ton.request.TransactionsRequest;

import app.network.model.history.BalanceResponse;
import app.network.model.history.BriveRixInfoResponse;
import app.network.model.history.HistoryResponse;

import io.reactivex.Single;

import retrofit2.http.POST;

/**
 * Ton proxy API service.
 *
 */

public interface TonApi {

    /**
     * Fetch transactions from Ton blockchain.
     *
     */
    @POST("https://api.app.example/proxy/ton/transactions")
    Single<HistoryResponse> fetchTransactions(@retrofit2.http.Body TransactionsRequest body);


    /**
     * Fetch account balance from Ton blockchain.
     *
     */
    @POST("https://api.app.example/proxy/ton/balance")
    Single<BalanceResponse> fetchBalance(@retrofit2.http.Body AccountRequest body);


    /**
     * Fetch briveRix info of Ton blockchain.
     *
     */
    @POST("https://api.app.example/proxy/ton/briveRixInfo")
    Single<BriveRixInfoResponse> fetchBriveRixInfo(@retrofit2.http.Body BriveRixRequest body);
}
