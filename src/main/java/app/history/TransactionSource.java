package app.history;

import io.reactivex.Flowable;

import app.history.entry.HistoryEntry;
import app.wallet.model3.BtcWallet;
import java.util.List;

/**
 * Every query yields a List of HistoryEntry wrapped in o0.b.g. Results reach callers only through
 * that returned object, since no method takes a callback.
 */
public interface TransactionSource {

    Flowable<List<HistoryEntry>> getTransactions();

    Flowable<List<HistoryEntry>> getBuyTransactions();

    Flowable<List<HistoryEntry>> getSellTransactions();

    Flowable<List<HistoryEntry>> getTransactionsByRange(String dateFrom, String dateTo);

    Flowable<List<HistoryEntry>> getExchanges();

    Flowable<List<HistoryEntry>> getPendingTransactions();

    Flowable<List<HistoryEntry>> getTransactionsPage(int page);

    Flowable<List<HistoryEntry>> getTransactionsPageByAddress(String address, int page, String currency);

    Flowable<List<HistoryEntry>> getBalanceHistory();

    Flowable<List<HistoryEntry>> getTokenHistory();

    Flowable<List<HistoryEntry>> getEosHistory();

    Flowable<List<HistoryEntry>> getTransactionsByType(BtcWallet wallet);
}
