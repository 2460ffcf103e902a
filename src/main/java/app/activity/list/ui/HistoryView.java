/*
 * Lists what the history presenter can ask of its screen: drawing the list or its loading, empty
 * and no-results states, clearing the search, and opening a detail screen for each kind of entry.
 */
package app.activity.list.ui;

import app.base.mvp.BaseView;
import app.buy.model2.BuyTransaction;
import app.exchange2.ExchangeTransaction;
import app.history.entry.HistoryEntry;
import app.wallet.model2.TonTransaction;
import app.wallet.model2.Transaction;

import java.util.List;

public interface HistoryView extends BaseView {
    void clearSearch();

    void hideEmptyHistoryMessage();

    void hideNoSearchResultMessage();

    void showBuyTransaction(BuyTransaction buyTransaction);

    void showEmptyHistoryMessage();

    void showExchangeDetail(ExchangeTransaction exchangeTransaction);

    /**
     * Receives either the full entry list or the filtered one.
     */
    void showHistory(List<? extends HistoryEntry> list);

    void showHistoryLoading();

    void showNoSearchResultMessage();

    void showStakeTransactionDetail(TonTransaction tonTransaction);

    void showTransactionDetail(Transaction transaction);
}
