/*
 * Declares history streams, one per coin or token kind plus a combined one, each emitting lists of
 * HistoryEntry values.
 */
package app.history;

import app.history.entry.HistoryEntry;
import app.wallet.model3.BtcWallet;
import java.util.List;

public interface TransactionSource {

    io.reactivex.Flowable<List<HistoryEntry>> getBtcvHistory();

    io.reactivex.Flowable<List<HistoryEntry>> getBnbHistory();

    io.reactivex.Flowable<List<HistoryEntry>> getBchHistory();

    /**
     * Takes a contract and a symbol, like getEthTokenHistory, but without an account index.
     */
    io.reactivex.Flowable<List<HistoryEntry>> getElbeVikHistory(String contract, String symbol);

    io.reactivex.Flowable<List<HistoryEntry>> getEosHistory();

    io.reactivex.Flowable<List<HistoryEntry>> getTonHistory();

    /**
     * accountIndex selects which Ethereum account's history is streamed.
     */
    io.reactivex.Flowable<List<HistoryEntry>> getEthHistory(int accountIndex);

    /**
     * Token history is keyed by contract address, account index and symbol together.
     */
    io.reactivex.Flowable<List<HistoryEntry>> getEthTokenHistory(String contractAddress, int accountIndex, String symbol);

    io.reactivex.Flowable<List<HistoryEntry>> getDogeHistory();

    io.reactivex.Flowable<List<HistoryEntry>> getXdcHistory();

    io.reactivex.Flowable<List<HistoryEntry>> getAllHistory();

    io.reactivex.Flowable<List<HistoryEntry>> getBtcHistory(BtcWallet wallet);
}
