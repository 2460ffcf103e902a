/*
 * Sits between RecentActivityPresenter and its views by wrapping every RecentActivityView call in
 * a command object. Each call passes the command to this.y.a(command).a(this.y.a_6, command),
 * forwards it to each view held in z, and then makes the matching .b call. The nested command
 * classes keep the call's argument so that a(target) can replay the same call on a view later. All
 * six commands use Moxy's OneExecutionStateStrategy, which keeps a command queued until it has
 * been applied to a view once and then removes it, so a detail screen or list update is not
 * replayed on every attach.
 */
package app.history2;

import app.buy.model2.BuyTransaction;
import app.exchange2.ExchangeTransaction;
import app.history.entry.HistoryEntry;
import app.wallet.model2.TonTransaction;
import app.wallet.model2.Transaction;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Iterator;
import java.util.List;

public class HistoryViewState extends b.c.a.l.a<RecentActivityView> implements RecentActivityView {
   @Override
   public void showEmptyHistory() {
      // The command is built from the call's arguments and handed to y before any view runs it,
      // even when no view is attached.
      ShowEmptyHistoryCommand command = new ShowEmptyHistoryCommand();
      this.y.a(command).a(this.y.a_6, command);
      // z may be null or empty while no view is attached; then nothing is forwarded and the
      // closing .b call is skipped, so only the first step takes effect.
      if (this.z != null && !this.z.isEmpty()) {
         Iterator i = this.z.iterator();

         while(i.hasNext()) {
            RecentActivityView view = (RecentActivityView)i.next();
            view.showEmptyHistory();
         }

         // Runs only after every attached view has handled the call, and only inside this branch.
         this.y.a(command).b(this.y.a_6, command);
      }
   }

   @Override
   public void showHistory(List<? extends HistoryEntry> history) {
      // The command stores the list reference as given, with no copy, so a replay shows whatever
      // that list holds at replay time.
      ShowHistoryCommand command = new ShowHistoryCommand(history);
      this.y.a(command).a(this.y.a_6, command);
      if (this.z != null && !this.z.isEmpty()) {
         Iterator i = this.z.iterator();

         while(i.hasNext()) {
            RecentActivityView view = (RecentActivityView)i.next();
            view.showHistory(history);
         }

         this.y.a(command).b(this.y.a_6, command);
      }
   }

   @Override
   public void showStakeTransactionDetails(TonTransaction stake) {
      // onTransactionClicked sends only TonTransactions whose type is 2 here; every other
      // transaction goes to showTransactionDetails.
      ShowStakeTransactionDetailCommand command = new ShowStakeTransactionDetailCommand(stake);
      this.y.a(command).a(this.y.a_6, command);
      if (this.z != null && !this.z.isEmpty()) {
         Iterator i = this.z.iterator();

         while(i.hasNext()) {
            RecentActivityView view = (RecentActivityView)i.next();
            view.showStakeTransactionDetails(stake);
         }

         this.y.a(command).b(this.y.a_6, command);
      }
   }

   @Override
   public void showBuyTransactionDetails(BuyTransaction buyTransaction) {
      // Reached from RecentActivityFragment.onBuyClicked through the presenter's viewState, before
      // the click event is logged.
      ShowBuyTransactionCommand command = new ShowBuyTransactionCommand(buyTransaction);
      this.y.a(command).a(this.y.a_6, command);
      if (this.z != null && !this.z.isEmpty()) {
         Iterator i = this.z.iterator();

         while(i.hasNext()) {
            RecentActivityView view = (RecentActivityView)i.next();
            view.showBuyTransactionDetails(buyTransaction);
         }

         this.y.a(command).b(this.y.a_6, command);
      }
   }

   @Override
   public void showExchangeDetails(ExchangeTransaction exchange) {
      // Reached from onExchangeClicked through the presenter's viewState; each view then starts
      // the exchange detail activity.
      ShowExchangeDetailCommand command = new ShowExchangeDetailCommand(exchange);
      this.y.a(command).a(this.y.a_6, command);
      if (this.z != null && !this.z.isEmpty()) {
         Iterator i = this.z.iterator();

         while(i.hasNext()) {
            RecentActivityView view = (RecentActivityView)i.next();
            view.showExchangeDetails(exchange);
         }

         this.y.a(command).b(this.y.a_6, command);
      }
   }

   @Override
   public void showTransactionDetails(Transaction transaction) {
      // Receives every clicked transaction that is not a type-2 TonTransaction, whether it is a
      // TonTransaction or not.
      ShowTransactionDetailCommand command = new ShowTransactionDetailCommand(transaction);
      this.y.a(command).a(this.y.a_6, command);
      if (this.z != null && !this.z.isEmpty()) {
         Iterator i = this.z.iterator();

         while(i.hasNext()) {
            RecentActivityView view = (RecentActivityView)i.next();
            view.showTransactionDetails(transaction);
         }

         this.y.a(command).b(this.y.a_6, command);
      }
   }

   /**
    * Each command replays its call on a target in a(). Each one passes its own tag string and
    * OneExecutionStateStrategy to super.
    */
   public class ShowBuyTransactionCommand extends b.c.a.l.b_2 {
      /**
       * Kept so that a(target) can replay showBuyTransactionDetails with the same object on a view
       * that attaches later.
       */
      public final BuyTransaction transaction;

      @Override
      public void a(b.c.a.f target) {
         ((RecentActivityView)target).showBuyTransactionDetails(this.transaction);
      }

      public ShowBuyTransactionCommand(BuyTransaction transaction) {
         // Each of the six commands passes a different tag, so each kind of call is identified
         // separately.
         super("showBuyTransactionView", OneExecutionStateStrategy.class);
         this.transaction = transaction;
      }
   }

   public class ShowStakeTransactionDetailCommand extends b.c.a.l.b_2 {
      public final TonTransaction stake;

      @Override
      public void a(b.c.a.f target) {
         ((RecentActivityView)target).showStakeTransactionDetails(this.stake);
      }

      public ShowStakeTransactionDetailCommand(TonTransaction stake) {
         super("showStakeTransactionDetailView", OneExecutionStateStrategy.class);
         this.stake = stake;
      }
   }

   public class ShowExchangeDetailCommand extends b.c.a.l.b_2 {
      public final ExchangeTransaction exchange;

      @Override
      public void a(b.c.a.f target) {
         ((RecentActivityView)target).showExchangeDetails(this.exchange);
      }

      public ShowExchangeDetailCommand(ExchangeTransaction exchange) {
         super("showExchangeDetailView", OneExecutionStateStrategy.class);
         this.exchange = exchange;
      }
   }

   public class ShowEmptyHistoryCommand extends b.c.a.l.b_2 {
      @Override
      public void a(b.c.a.f target) {
         ((RecentActivityView)target).showEmptyHistory();
      }

      public ShowEmptyHistoryCommand() {
         // Carries no data, so every empty-history command replays identically.
         super("showEmptyHistoryMessage", OneExecutionStateStrategy.class);
      }
   }

   public class ShowHistoryCommand extends b.c.a.l.b_2 {
      /**
       * The already-headed list from TransactionHistoryConsumer, passed on unchanged when
       * replayed.
       */
      public final List<? extends HistoryEntry> history;

      @Override
      public void a(b.c.a.f target) {
         ((RecentActivityView)target).showHistory(this.history);
      }

      public ShowHistoryCommand(List<? extends HistoryEntry> history) {
         super("showHistory", OneExecutionStateStrategy.class);
         this.history = history;
      }
   }

   public class ShowTransactionDetailCommand extends b.c.a.l.b_2 {
      public final Transaction transaction;

      @Override
      public void a(b.c.a.f target) {
         ((RecentActivityView)target).showTransactionDetails(this.transaction);
      }

      public ShowTransactionDetailCommand(Transaction transaction) {
         super("showTransactionDetailView", OneExecutionStateStrategy.class);
         this.transaction = transaction;
      }
   }
}
