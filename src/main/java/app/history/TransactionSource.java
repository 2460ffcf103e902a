package app.history;

import app.history.entry.HistoryEntry;
import app.wallet.model3.BtcWallet;
import java.util.List;

/**
 * Every query yields a List of HistoryEntry wrapped in o0.b.g. Results reach callers only through
 * that returned object, since no method takes a callback.
 */
public interface TransactionSource {

    o0.b.g<List<HistoryEntry>> getTransactions();

    o0.b.g<List<HistoryEntry>> getBuyTransactions();

    o0.b.g<List<HistoryEntry>> getSellTransactions();

    o0.b.g<List<HistoryEntry>> getTransactionsByRange(String dateFrom, String dateTo);

    o0.b.g<List<HistoryEntry>> getExchanges();

    o0.b.g<List<HistoryEntry>> getPendingTransactions();

    o0.b.g<List<HistoryEntry>> getTransactionsPage(int page);

    o0.b.g<List<HistoryEntry>> getTransactionsPageByAddress(String address, int page, String currency);

    o0.b.g<List<HistoryEntry>> getBalanceHistory();

    o0.b.g<List<HistoryEntry>> getTokenHistory();

    o0.b.g<List<HistoryEntry>> getEosHistory();

    o0.b.g<List<HistoryEntry>> getTransactionsByType(BtcWallet wallet);
}
