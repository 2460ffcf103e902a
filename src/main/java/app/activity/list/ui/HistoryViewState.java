/*
 * Implements HistoryView so the presenter can call it as if it were the view, turning each call
 * into a command object that holds the call's arguments. Every method follows one pattern: it
 * passes the new command through eventDispatcher, calls the same method on each view in z when z
 * is non-empty, then passes the same command through eventDispatcher again. Each command's a
 * method later calls the matching HistoryView method with its stored argument. Each command is
 * built with a tag string and Moxy's OneExecutionStateStrategy.
 */
package app.activity.list.ui;

import app.buy.model2.BuyTransaction;
import app.exchange2.ExchangeTransaction;
import app.history.entry.HistoryEntry;
import app.wallet.model2.TonTransaction;
import app.wallet.model2.Transaction;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

public class HistoryViewState extends b.c.a.l.a<HistoryView> implements HistoryView {

    /**
     * Command for clearSearch; it carries no data, so every run is the same.
     */
    public class ClearSearchCommand extends b.c.a.l.b_2 {
        public ClearSearchCommand() {
            super("clearSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((HistoryView) view).clearSearch();
        }
    }

    /**
     * Command for hideEmptyHistoryMessage, with no arguments.
     */
    public class HideEmptyHistoryMessageCommand extends b.c.a.l.b_2 {
        public HideEmptyHistoryMessageCommand() {
            super("hideEmptyHistoryMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((HistoryView) view).hideEmptyHistoryMessage();
        }
    }

    /**
     * Command for hideNoSearchResultMessage, with no arguments.
     */
    public class HideNoSearchResultMessageCommand extends b.c.a.l.b_2 {
        public HideNoSearchResultMessageCommand() {
            super("hideNoSearchResultMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((HistoryView) view).hideNoSearchResultMessage();
        }
    }

    /**
     * Holds the buy transaction so a view receives the object the presenter passed in; its tag is
     * showBuyTransactionView rather than the method name.
     */
    public class ShowBuyTransactionCommand extends b.c.a.l.b_2 {
        public final BuyTransaction transaction;

        public ShowBuyTransactionCommand(BuyTransaction transaction) {
            super("showBuyTransactionView", OneExecutionStateStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void a(b.c.a.f view) {
            ((HistoryView) view).showBuyTransaction(this.transaction);
        }
    }

    /**
     * Command for showEmptyHistoryMessage, with no arguments.
     */
    public class ShowEmptyHistoryMessageCommand extends b.c.a.l.b_2 {
        public ShowEmptyHistoryMessageCommand() {
            super("showEmptyHistoryMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((HistoryView) view).showEmptyHistoryMessage();
        }
    }

    /**
     * Holds the exchange passed to showExchangeDetail, under the tag showExchangeDetailView.
     */
    public class ShowExchangeDetailCommand extends b.c.a.l.b_2 {
        public final ExchangeTransaction exchange;

        public ShowExchangeDetailCommand(ExchangeTransaction exchange2) {
            super("showExchangeDetailView", OneExecutionStateStrategy.class);
            this.exchange = exchange2;
        }

        @Override
        public void a(b.c.a.f view) {
            ((HistoryView) view).showExchangeDetail(this.exchange);
        }
    }

    /**
     * Keeps the list reference as it was given, not a copy, so the view receives that same list
     * instance.
     */
    public class ShowHistoryCommand extends b.c.a.l.b_2 {
        public final List<? extends HistoryEntry> history;

        public ShowHistoryCommand(List<? extends HistoryEntry> history2) {
            super("showHistory", OneExecutionStateStrategy.class);
            this.history = history2;
        }

        @Override
        public void a(b.c.a.f view) {
            ((HistoryView) view).showHistory(this.history);
        }
    }

    /**
     * Command for showHistoryLoading, with no arguments.
     */
    public class ShowHistoryLoadingCommand extends b.c.a.l.b_2 {
        public ShowHistoryLoadingCommand() {
            super("showHistoryLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((HistoryView) view).showHistoryLoading();
        }
    }

    /**
     * Command for showNoSearchResultMessage, with no arguments.
     */
    public class ShowNoSearchResultMessageCommand extends b.c.a.l.b_2 {
        public ShowNoSearchResultMessageCommand() {
            super("showNoSearchResultMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((HistoryView) view).showNoSearchResultMessage();
        }
    }

    /**
     * Holds the TON transaction for showStakeTransactionDetail, under the tag
     * showStakeTransactionDetailView.
     */
    public class ShowStakeTransactionDetailCommand extends b.c.a.l.b_2 {
        public final TonTransaction transaction;

        public ShowStakeTransactionDetailCommand(TonTransaction transaction2) {
            super("showStakeTransactionDetailView", OneExecutionStateStrategy.class);
            this.transaction = transaction2;
        }

        @Override
        public void a(b.c.a.f view) {
            ((HistoryView) view).showStakeTransactionDetail(this.transaction);
        }
    }

    /**
     * Holds the transaction for showTransactionDetail, under the tag showTransactionDetailView.
     */
    public class ShowTransactionDetailCommand extends b.c.a.l.b_2 {
        public final Transaction transaction;

        public ShowTransactionDetailCommand(Transaction transaction2) {
            super("showTransactionDetailView", OneExecutionStateStrategy.class);
            this.transaction = transaction2;
        }

        @Override
        public void a(b.c.a.f view) {
            ((HistoryView) view).showTransactionDetail(this.transaction);
        }
    }

    /**
     * Builds a fresh command on every call, so two calls produce two separate commands, each going
     * through both eventDispatcher steps.
     */
    public void hideEmptyHistoryMessage() {
        HideEmptyHistoryMessageCommand hideEmptyHistoryMessageCommand = new HideEmptyHistoryMessageCommand();
        b.c.a.l.c<HistoryView> eventDispatcher = this.y;
        // This first step runs whether or not any view is present.
        eventDispatcher.a(hideEmptyHistoryMessageCommand).a(eventDispatcher.a_6, hideEmptyHistoryMessageCommand);
        // The null check comes before isEmpty, so a null z skips the views without throwing; in
        // that case the second eventDispatcher step is also skipped.
        if (this.z != null && !this.z.isEmpty()) {
            for (HistoryView historyView : this.z) {
                historyView.hideEmptyHistoryMessage();
            }
            b.c.a.l.c<HistoryView> eventDispatcher2 = this.y;
            // Runs only after every view in z has handled the call, and uses the same command
            // instance as the first step.
            eventDispatcher2.a(hideEmptyHistoryMessageCommand).b(eventDispatcher2.a_6, hideEmptyHistoryMessageCommand);
        }
    }

    /**
     * Same pattern as hideEmptyHistoryMessage; HistoryLoadCallback calls this before showing the
     * empty-history message.
     */
    public void hideNoSearchResultMessage() {
        HideNoSearchResultMessageCommand hideNoSearchResultMessageCommand = new HideNoSearchResultMessageCommand();
        b.c.a.l.c<HistoryView> eventDispatcher = this.y;
        eventDispatcher.a(hideNoSearchResultMessageCommand).a(eventDispatcher.a_6, hideNoSearchResultMessageCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (HistoryView historyView : this.z) {
                historyView.hideNoSearchResultMessage();
            }
            b.c.a.l.c<HistoryView> eventDispatcher2 = this.y;
            eventDispatcher2.a(hideNoSearchResultMessageCommand).b(eventDispatcher2.a_6, hideNoSearchResultMessageCommand);
        }
    }

    /**
     * Same pattern, for the message shown when a search matches nothing.
     */
    public void showNoSearchResultMessage() {
        ShowNoSearchResultMessageCommand showNoSearchResultMessageCommand = new ShowNoSearchResultMessageCommand();
        b.c.a.l.c<HistoryView> eventDispatcher = this.y;
        eventDispatcher.a(showNoSearchResultMessageCommand).a(eventDispatcher.a_6, showNoSearchResultMessageCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (HistoryView historyView : this.z) {
                historyView.showNoSearchResultMessage();
            }
            b.c.a.l.c<HistoryView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showNoSearchResultMessageCommand).b(eventDispatcher2.a_6, showNoSearchResultMessageCommand);
        }
    }

    /**
     * Same pattern; the transaction given is stored in the command and also passed unchanged to
     * each view in z.
     */
    public void showTransactionDetail(Transaction transaction) {
        ShowTransactionDetailCommand showTransactionDetailCommand = new ShowTransactionDetailCommand(transaction);
        b.c.a.l.c<HistoryView> eventDispatcher = this.y;
        eventDispatcher.a(showTransactionDetailCommand).a(eventDispatcher.a_6, showTransactionDetailCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (HistoryView historyView : this.z) {
                historyView.showTransactionDetail(transaction);
            }
            b.c.a.l.c<HistoryView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showTransactionDetailCommand).b(eventDispatcher2.a_6, showTransactionDetailCommand);
        }
    }

    /**
     * Same pattern, with no arguments.
     */
    public void showEmptyHistoryMessage() {
        ShowEmptyHistoryMessageCommand showEmptyHistoryMessageCommand = new ShowEmptyHistoryMessageCommand();
        b.c.a.l.c<HistoryView> eventDispatcher = this.y;
        eventDispatcher.a(showEmptyHistoryMessageCommand).a(eventDispatcher.a_6, showEmptyHistoryMessageCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (HistoryView historyView : this.z) {
                historyView.showEmptyHistoryMessage();
            }
            b.c.a.l.c<HistoryView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showEmptyHistoryMessageCommand).b(eventDispatcher2.a_6, showEmptyHistoryMessageCommand);
        }
    }

    /**
     * Same pattern; the exchange given reaches each view in z and the command alike.
     */
    public void showExchangeDetail(ExchangeTransaction exchangeTransaction) {
        ShowExchangeDetailCommand showExchangeDetailCommand = new ShowExchangeDetailCommand(exchangeTransaction);
        b.c.a.l.c<HistoryView> eventDispatcher = this.y;
        eventDispatcher.a(showExchangeDetailCommand).a(eventDispatcher.a_6, showExchangeDetailCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (HistoryView historyView : this.z) {
                historyView.showExchangeDetail(exchangeTransaction);
            }
            b.c.a.l.c<HistoryView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showExchangeDetailCommand).b(eventDispatcher2.a_6, showExchangeDetailCommand);
        }
    }

    /**
     * Same pattern; HistoryEventConsumer calls this on a start event when nothing has been loaded
     * yet.
     */
    public void showHistoryLoading() {
        ShowHistoryLoadingCommand showHistoryLoadingCommand = new ShowHistoryLoadingCommand();
        b.c.a.l.c<HistoryView> eventDispatcher = this.y;
        eventDispatcher.a(showHistoryLoadingCommand).a(eventDispatcher.a_6, showHistoryLoadingCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (HistoryView historyView : this.z) {
                historyView.showHistoryLoading();
            }
            b.c.a.l.c<HistoryView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showHistoryLoadingCommand).b(eventDispatcher2.a_6, showHistoryLoadingCommand);
        }
    }

    /**
     * Same pattern; each view in z and the command both receive the same list instance.
     */
    public void showHistory(List<? extends HistoryEntry> list) {
        ShowHistoryCommand showHistoryCommand = new ShowHistoryCommand(list);
        b.c.a.l.c<HistoryView> eventDispatcher = this.y;
        eventDispatcher.a(showHistoryCommand).a(eventDispatcher.a_6, showHistoryCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (HistoryView historyView : this.z) {
                historyView.showHistory(list);
            }
            b.c.a.l.c<HistoryView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showHistoryCommand).b(eventDispatcher2.a_6, showHistoryCommand);
        }
    }

    /**
     * Same pattern, for a TON transaction's stake detail.
     */
    public void showStakeTransactionDetail(TonTransaction tonTransaction) {
        ShowStakeTransactionDetailCommand showStakeTransactionDetailCommand = new ShowStakeTransactionDetailCommand(tonTransaction);
        b.c.a.l.c<HistoryView> eventDispatcher = this.y;
        eventDispatcher.a(showStakeTransactionDetailCommand).a(eventDispatcher.a_6, showStakeTransactionDetailCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (HistoryView historyView : this.z) {
                historyView.showStakeTransactionDetail(tonTransaction);
            }
            b.c.a.l.c<HistoryView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showStakeTransactionDetailCommand).b(eventDispatcher2.a_6, showStakeTransactionDetailCommand);
        }
    }

    /**
     * Same pattern, with no arguments.
     */
    public void clearSearch() {
        ClearSearchCommand clearSearchCommand = new ClearSearchCommand();
        b.c.a.l.c<HistoryView> eventDispatcher = this.y;
        eventDispatcher.a(clearSearchCommand).a(eventDispatcher.a_6, clearSearchCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (HistoryView historyView : this.z) {
                historyView.clearSearch();
            }
            b.c.a.l.c<HistoryView> eventDispatcher2 = this.y;
            eventDispatcher2.a(clearSearchCommand).b(eventDispatcher2.a_6, clearSearchCommand);
        }
    }

    /**
     * Same pattern; the buy transaction given reaches each view in z and is stored in the command.
     */
    public void showBuyTransaction(BuyTransaction buyTransaction) {
        ShowBuyTransactionCommand showBuyTransactionCommand = new ShowBuyTransactionCommand(buyTransaction);
        b.c.a.l.c<HistoryView> eventDispatcher = this.y;
        eventDispatcher.a(showBuyTransactionCommand).a(eventDispatcher.a_6, showBuyTransactionCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (HistoryView historyView : this.z) {
                historyView.showBuyTransaction(buyTransaction);
            }
            b.c.a.l.c<HistoryView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showBuyTransactionCommand).b(eventDispatcher2.a_6, showBuyTransactionCommand);
        }
    }
}
