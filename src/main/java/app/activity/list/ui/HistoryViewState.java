package app.activity.list.ui;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import app.buy.model2.BuyTransaction;
import app.exchange2.ExchangeTransaction;
import app.history.entry.HistoryEntry;
import app.wallet.model2.TonTransaction;
import app.wallet.model2.Transaction;

import java.util.List;

/**
 * Implements HistoryView by wrapping each call in a command object. The command is passed to y,
 * forwarded to each view in z, then passed to y again.
 */
public class HistoryViewState extends MvpViewState<HistoryView> implements HistoryView {

    /**
     * Each command's a(view) repeats one HistoryView call on the given view. Every command passes
     * the same class argument to super.
     */
    public class ClearSearchCommand extends ViewCommand {
        public ClearSearchCommand() {
            // The super string matches the view method name, except for the buy and detail
            // commands, whose strings end in "View".
            super("clearSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).clearSearch();
        }
    }

    public class HideEmptyHistoryMessageCommand extends ViewCommand {
        public HideEmptyHistoryMessageCommand() {
            super("hideEmptyHistoryMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).hideEmptyHistoryMessage();
        }
    }

    public class HideNoSearchResultMessageCommand extends ViewCommand {
        public HideNoSearchResultMessageCommand() {
            super("hideNoSearchResultMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).hideNoSearchResultMessage();
        }
    }

    /**
     * Keeps the BuyTransaction it was built with, so a later a(view) passes that same object.
     */
    public class ShowBuyTransactionCommand extends ViewCommand {
        public final BuyTransaction transaction;

        public ShowBuyTransactionCommand(BuyTransaction transaction) {
            super("showBuyTransactionView", OneExecutionStateStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).showBuyTransaction(this.transaction);
        }
    }

    public class ShowEmptyHistoryMessageCommand extends ViewCommand {
        public ShowEmptyHistoryMessageCommand() {
            super("showEmptyHistoryMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).showEmptyHistoryMessage();
        }
    }

    public class ShowExchangeDetailCommand extends ViewCommand {
        public final ExchangeTransaction exchange;

        public ShowExchangeDetailCommand(ExchangeTransaction exchange2) {
            super("showExchangeDetailView", OneExecutionStateStrategy.class);
            this.exchange = exchange2;
        }

        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).showExchangeDetail(this.exchange);
        }
    }

    /**
     * Holds the caller's list reference without copying it. A later a(view) therefore shows the
     * list as it is at that moment, including any changes made after showHistory.
     */
    public class ShowHistoryCommand extends ViewCommand {
        public final List<? extends HistoryEntry> history;

        public ShowHistoryCommand(List<? extends HistoryEntry> history2) {
            super("showHistory", OneExecutionStateStrategy.class);
            this.history = history2;
        }

        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).showHistory(this.history);
        }
    }

    public class ShowHistoryLoadingCommand extends ViewCommand {
        public ShowHistoryLoadingCommand() {
            super("showHistoryLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).showHistoryLoading();
        }
    }

    public class ShowNoSearchResultMessageCommand extends ViewCommand {
        public ShowNoSearchResultMessageCommand() {
            super("showNoSearchResultMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).showNoSearchResultMessage();
        }
    }

    public class ShowStakeTransactionDetailCommand extends ViewCommand {
        public final TonTransaction transaction;

        public ShowStakeTransactionDetailCommand(TonTransaction transaction2) {
            super("showStakeTransactionDetailView", OneExecutionStateStrategy.class);
            this.transaction = transaction2;
        }

        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).showStakeTransactionDetail(this.transaction);
        }
    }

    public class ShowTransactionDetailCommand extends ViewCommand {
        public final Transaction transaction;

        public ShowTransactionDetailCommand(Transaction transaction2) {
            super("showTransactionDetailView", OneExecutionStateStrategy.class);
            this.transaction = transaction2;
        }

        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).showTransactionDetail(this.transaction);
        }
    }

    /**
     * The view methods below all follow this same shape; only the command class and the forwarded
     * call differ.
     */
    public void hideEmptyHistoryMessage() {
        HideEmptyHistoryMessageCommand hideEmptyHistoryMessageCommand = new HideEmptyHistoryMessageCommand();
        ViewCommands<HistoryView> eventDispatcher = this.mViewCommands;
        // This runs on every call before any view is touched, even when z is null or empty.
        eventDispatcher.beforeApply(hideEmptyHistoryMessageCommand);
        // With z null or empty, no view method runs and the second step on y is skipped.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            // Every view in z receives the call, in z's iteration order.
            for (HistoryView historyView : this.mViews) {
                historyView.hideEmptyHistoryMessage();
            }
            ViewCommands<HistoryView> eventDispatcher2 = this.mViewCommands;
            // Uses the same command instance as the first step, and is reached only after every
            // view in z has been called.
            eventDispatcher2.afterApply(hideEmptyHistoryMessageCommand);
        }
    }

    public void hideNoSearchResultMessage() {
        HideNoSearchResultMessageCommand hideNoSearchResultMessageCommand = new HideNoSearchResultMessageCommand();
        ViewCommands<HistoryView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(hideNoSearchResultMessageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HistoryView historyView : this.mViews) {
                historyView.hideNoSearchResultMessage();
            }
            ViewCommands<HistoryView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(hideNoSearchResultMessageCommand);
        }
    }

    public void showNoSearchResultMessage() {
        ShowNoSearchResultMessageCommand showNoSearchResultMessageCommand = new ShowNoSearchResultMessageCommand();
        ViewCommands<HistoryView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showNoSearchResultMessageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HistoryView historyView : this.mViews) {
                historyView.showNoSearchResultMessage();
            }
            ViewCommands<HistoryView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showNoSearchResultMessageCommand);
        }
    }

    /**
     * The transaction is not checked here; a null is stored in the command and forwarded as is.
     */
    public void showTransactionDetail(Transaction transaction) {
        ShowTransactionDetailCommand showTransactionDetailCommand = new ShowTransactionDetailCommand(transaction);
        ViewCommands<HistoryView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showTransactionDetailCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HistoryView historyView : this.mViews) {
                historyView.showTransactionDetail(transaction);
            }
            ViewCommands<HistoryView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showTransactionDetailCommand);
        }
    }

    public void showEmptyHistoryMessage() {
        ShowEmptyHistoryMessageCommand showEmptyHistoryMessageCommand = new ShowEmptyHistoryMessageCommand();
        ViewCommands<HistoryView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showEmptyHistoryMessageCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HistoryView historyView : this.mViews) {
                historyView.showEmptyHistoryMessage();
            }
            ViewCommands<HistoryView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showEmptyHistoryMessageCommand);
        }
    }

    public void showExchangeDetail(ExchangeTransaction exchangeTransaction) {
        ShowExchangeDetailCommand showExchangeDetailCommand = new ShowExchangeDetailCommand(exchangeTransaction);
        ViewCommands<HistoryView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showExchangeDetailCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HistoryView historyView : this.mViews) {
                historyView.showExchangeDetail(exchangeTransaction);
            }
            ViewCommands<HistoryView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showExchangeDetailCommand);
        }
    }

    public void showHistoryLoading() {
        ShowHistoryLoadingCommand showHistoryLoadingCommand = new ShowHistoryLoadingCommand();
        ViewCommands<HistoryView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showHistoryLoadingCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HistoryView historyView : this.mViews) {
                historyView.showHistoryLoading();
            }
            ViewCommands<HistoryView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showHistoryLoadingCommand);
        }
    }

    /**
     * The list goes to the views and into the command unchanged, so every view receives the same
     * list instance.
     */
    public void showHistory(List<? extends HistoryEntry> list) {
        ShowHistoryCommand showHistoryCommand = new ShowHistoryCommand(list);
        ViewCommands<HistoryView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showHistoryCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HistoryView historyView : this.mViews) {
                historyView.showHistory(list);
            }
            ViewCommands<HistoryView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showHistoryCommand);
        }
    }

    public void showStakeTransactionDetail(TonTransaction tonTransaction) {
        ShowStakeTransactionDetailCommand showStakeTransactionDetailCommand = new ShowStakeTransactionDetailCommand(tonTransaction);
        ViewCommands<HistoryView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showStakeTransactionDetailCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HistoryView historyView : this.mViews) {
                historyView.showStakeTransactionDetail(tonTransaction);
            }
            ViewCommands<HistoryView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showStakeTransactionDetailCommand);
        }
    }

    public void clearSearch() {
        ClearSearchCommand clearSearchCommand = new ClearSearchCommand();
        ViewCommands<HistoryView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(clearSearchCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HistoryView historyView : this.mViews) {
                historyView.clearSearch();
            }
            ViewCommands<HistoryView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(clearSearchCommand);
        }
    }

    public void showBuyTransaction(BuyTransaction buyTransaction) {
        ShowBuyTransactionCommand showBuyTransactionCommand = new ShowBuyTransactionCommand(buyTransaction);
        ViewCommands<HistoryView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showBuyTransactionCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (HistoryView historyView : this.mViews) {
                historyView.showBuyTransaction(buyTransaction);
            }
            ViewCommands<HistoryView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showBuyTransactionCommand);
        }
    }
}
