/*
 * Defines the calls the presenter makes on the recent-activity screen: a history list or an empty
 * state, plus one detail call for each transaction kind. HistoryViewState queues and forwards
 * these calls, and RecentActivityFragment renders them.
 */
package app.history2;

import app.base.mvp.BaseView;
import app.buy.model2.BuyTransaction;
import app.exchange2.ExchangeTransaction;
import app.history.entry.HistoryEntry;
import app.wallet.model2.TonTransaction;
import app.wallet.model2.Transaction;

import java.util.List;

public interface RecentActivityView extends BaseView {
   void showStakeTransactionDetails(TonTransaction transaction);

   void showEmptyHistory();

   void showHistory(List<? extends HistoryEntry> history);

   void showExchangeDetails(ExchangeTransaction exchange);

   void showTransactionDetails(Transaction transaction);

   void showBuyTransactionDetails(BuyTransaction transaction);
}
