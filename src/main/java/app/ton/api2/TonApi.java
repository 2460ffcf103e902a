package app.ton.api2;

import app.ton.request.AccountRequest;
import app.ton.request.BriveRixRequest;
import app.ton.request.TransactionsRequest;

import app.network.model.history.BalanceResponse;
import app.network.model.history.BriveRixInfoResponse;
import app.network.model.history.HistoryResponse;

import o0.b.w;

import y0.i0.o;

/**
 * Ton proxy API service.
 *
 */

public interface TonApi {

    /**
     * Fetch transactions from Ton blockchain.
     *
     */
    @o("https://api.app.example/proxy/ton/transactions")
    w<HistoryResponse> fetchTransactions(@y0.i0.a TransactionsRequest body);


    /**
     * Fetch account balance from Ton blockchain.
     *
     */
    @o("https://api.app.example/proxy/ton/balance")
    w<BalanceResponse> fetchBalance(@y0.i0.a AccountRequest body);


    /**
     * Fetch briveRix info of Ton blockchain.
     *
     */
    @o("https://api.app.example/proxy/ton/briveRixInfo")
    w<BriveRixInfoResponse> fetchBriveRixInfo(@y0.i0.a BriveRixRequest body);
}
