/*
 * Declares the calls the history presenter makes on its screen: history, empty and loading states,
 * and detail screens for several transaction kinds.
 */
package app.history.ui;

import app.base.mvp.BaseView;
import app.wallet.model2.TonTransaction;
import app.wallet.model2.Transaction;
import app.buy.model2.BuyTransaction;
import app.exchange2.ExchangeTransaction;
import app.history.entry.HistoryEntry;

import java.util.List;

public interface HistoryView extends BaseView {
    void showTransactionDetailView(Transaction transaction);

    void showEmptyHistoryMessage();

    void showExchangeDetailView(ExchangeTransaction exchange);

    void showHistoryLoading();

    /**
     * Receives date headers mixed with entries, each header placed ahead of its day's entries.
     */
    void showHistory(List<? extends HistoryEntry> history);

    void showStakeTransactionDetailView(TonTransaction transaction);

    void showBuyTransactionView(BuyTransaction transaction);
}
