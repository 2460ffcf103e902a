package app.history.ui;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import app.core.model.StakeTransaction;
import app.wallet.model2.Transaction;
import app.buy.model2.BuyTransaction;
import app.exchange2.ExchangeTransaction;
import app.data.history.model.HistoryItem;

import java.util.List;
import java.util.Set;

// each call runs the command's strategy before applying, forwards to every attached view, then runs the strategy after applying
public class HistoryViewState extends MvpViewState<HistoryView> implements HistoryView {
    /**
     * Each override wraps its arguments in a command before forwarding. The command's a method can
     * then call the same view method again with the same arguments.
     */
    @Override
    public void showTransactionDetailView(Transaction transaction) {
        ShowTransactionDetailViewCommand command = new ShowTransactionDetailViewCommand(transaction);
        ViewCommands<HistoryView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<HistoryView> views = this.mViews;
        // When no view is attached, the call is only recorded. The after-apply step runs only once
        // the call has reached at least one view.
        if (views != null && !views.isEmpty()) {
            for (HistoryView view : this.mViews) {
                view.showTransactionDetailView(transaction);
            }
            ViewCommands<HistoryView> commandsAfter = this.mViewCommands;
            commandsAfter.afterApply(command);
        }
    }

    @Override
    public void showEmptyHistoryMessage() {
        ShowEmptyHistoryMessageCommand command = new ShowEmptyHistoryMessageCommand();
        ViewCommands<HistoryView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<HistoryView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (HistoryView view : this.mViews) {
                view.showEmptyHistoryMessage();
            }
            ViewCommands<HistoryView> commandsAfter = this.mViewCommands;
            commandsAfter.afterApply(command);
        }
    }

    @Override
    public void showExchangeDetailView(ExchangeTransaction exchange) {
        ShowExchangeDetailViewCommand command = new ShowExchangeDetailViewCommand(exchange);
        ViewCommands<HistoryView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<HistoryView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (HistoryView view : this.mViews) {
                view.showExchangeDetailView(exchange);
            }
            ViewCommands<HistoryView> commandsAfter = this.mViewCommands;
            commandsAfter.afterApply(command);
        }
    }

    @Override
    public void showHistoryLoading() {
        ShowHistoryLoadingCommand command = new ShowHistoryLoadingCommand();
        ViewCommands<HistoryView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<HistoryView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (HistoryView view : this.mViews) {
                view.showHistoryLoading();
            }
            ViewCommands<HistoryView> commandsAfter = this.mViewCommands;
            commandsAfter.afterApply(command);
        }
    }

    @Override
    public void showHistory(List<? extends HistoryItem> history) {
        ShowHistoryCommand command = new ShowHistoryCommand(history);
        ViewCommands<HistoryView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<HistoryView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (HistoryView view : this.mViews) {
                view.showHistory(history);
            }
            ViewCommands<HistoryView> commandsAfter = this.mViewCommands;
            commandsAfter.afterApply(command);
        }
    }

    @Override
    public void showStakeTransactionDetailView(StakeTransaction transaction) {
        ShowStakeTransactionDetailViewCommand command = new ShowStakeTransactionDetailViewCommand(transaction);
        ViewCommands<HistoryView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<HistoryView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (HistoryView view : this.mViews) {
                view.showStakeTransactionDetailView(transaction);
            }
            ViewCommands<HistoryView> commandsAfter = this.mViewCommands;
            commandsAfter.afterApply(command);
        }
    }

    @Override
    public void showBuyTransactionView(BuyTransaction transaction) {
        ShowBuyTransactionViewCommand command = new ShowBuyTransactionViewCommand(transaction);
        ViewCommands<HistoryView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<HistoryView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (HistoryView view : this.mViews) {
                view.showBuyTransactionView(transaction);
            }
            ViewCommands<HistoryView> commandsAfter = this.mViewCommands;
            commandsAfter.afterApply(command);
        }
    }

    /**
     * Each command's tag string is the name of the view method it replays. Every command here
     * passes the same strategy class.
     */
    public class ShowStakeTransactionDetailViewCommand extends ViewCommand {
        public final StakeTransaction transaction;

        public ShowStakeTransactionDetailViewCommand(StakeTransaction transaction) {
            super("showStakeTransactionDetailView", OneExecutionStateStrategy.class);
            this.transaction = transaction;
        }

        /**
         * Replays the stored transaction. The view must be a HistoryView, or the cast throws
         * ClassCastException.
         */
        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).showStakeTransactionDetailView(transaction);
        }
    }

    public class ShowBuyTransactionViewCommand extends ViewCommand {
        public final BuyTransaction transaction;

        public ShowBuyTransactionViewCommand(BuyTransaction transaction) {
            super("showBuyTransactionView", OneExecutionStateStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).showBuyTransactionView(transaction);
        }
    }

    /**
     * This command carries no arguments, so replaying it only repeats the call.
     */
    public class ShowHistoryLoadingCommand extends ViewCommand {
        public ShowHistoryLoadingCommand() {
            super("showHistoryLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).showHistoryLoading();
        }
    }

    public class ShowTransactionDetailViewCommand extends ViewCommand {
        public final Transaction transaction;

        public ShowTransactionDetailViewCommand(Transaction transaction) {
            super("showTransactionDetailView", OneExecutionStateStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).showTransactionDetailView(transaction);
        }
    }

    public class ShowExchangeDetailViewCommand extends ViewCommand {
        public final ExchangeTransaction exchange;

        public ShowExchangeDetailViewCommand(ExchangeTransaction exchange) {
            super("showExchangeDetailView", OneExecutionStateStrategy.class);
            this.exchange = exchange;
        }

        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).showExchangeDetailView(exchange);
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

    /**
     * Keeps the list reference given to showHistory and replays that same list.
     */
    public class ShowHistoryCommand extends ViewCommand {
        public final List<? extends HistoryItem> history;

        public ShowHistoryCommand(List<? extends HistoryItem> history) {
            super("showHistory", OneExecutionStateStrategy.class);
            this.history = history;
        }

        @Override
        public void apply(MvpView view) {
            ((HistoryView) view).showHistory(history);
        }
    }
}
