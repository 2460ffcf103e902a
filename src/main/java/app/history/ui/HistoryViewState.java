/*
 * Implements HistoryView by wrapping every call in a command object that holds the method name,
 * its arguments and Moxy's OneExecutionStateStrategy, which keeps a command until it has been
 * applied once. Each nested command class mirrors one view method, and its a(view) casts the given
 * view and makes that same call with the stored arguments, so a command can be applied to any view
 * passed to it. The seven public methods share one shape and differ only in the command type and
 * the view method they forward to.
 */
package app.history.ui;

import app.wallet.model2.TonTransaction;
import app.wallet.model2.Transaction;
import app.buy.model2.BuyTransaction;
import app.exchange2.ExchangeTransaction;
import app.history.entry.HistoryEntry;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;
import java.util.Set;

// each call runs the command's strategy before applying, forwards to every attached view, then runs the strategy after applying
public class HistoryViewState extends b.c.a.l.a<HistoryView> implements HistoryView {
    /**
     * The before-step runs even when no view is attached, but the after-step runs only after at
     * least one view received the call. A call made with no views therefore gets the first step
     * alone.
     */
    @Override
    public void showTransactionDetailView(Transaction transaction) {
        ShowTransactionDetailViewCommand command = new ShowTransactionDetailViewCommand(transaction);
        b.c.a.l.c<HistoryView> commands = this.y;
        commands.a(command).a(commands.a_6, command);
        Set<HistoryView> views = this.z;
        // A null view set is handled the same as an empty one.
        if (views != null && !views.isEmpty()) {
            for (HistoryView view : this.z) {
                view.showTransactionDetailView(transaction);
            }
            b.c.a.l.c<HistoryView> commandsAfter = this.y;
            commandsAfter.a(command).b(commandsAfter.a_6, command);
        }
    }

    /**
     * A method without arguments, so its command carries only the tag and strategy.
     */
    @Override
    public void showEmptyHistoryMessage() {
        ShowEmptyHistoryMessageCommand command = new ShowEmptyHistoryMessageCommand();
        b.c.a.l.c<HistoryView> commands = this.y;
        commands.a(command).a(commands.a_6, command);
        Set<HistoryView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (HistoryView view : this.z) {
                view.showEmptyHistoryMessage();
            }
            b.c.a.l.c<HistoryView> commandsAfter = this.y;
            commandsAfter.a(command).b(commandsAfter.a_6, command);
        }
    }

    @Override
    public void showExchangeDetailView(ExchangeTransaction exchange) {
        ShowExchangeDetailViewCommand command = new ShowExchangeDetailViewCommand(exchange);
        b.c.a.l.c<HistoryView> commands = this.y;
        commands.a(command).a(commands.a_6, command);
        Set<HistoryView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (HistoryView view : this.z) {
                view.showExchangeDetailView(exchange);
            }
            b.c.a.l.c<HistoryView> commandsAfter = this.y;
            commandsAfter.a(command).b(commandsAfter.a_6, command);
        }
    }

    /**
     * Like the other methods, the loading call is wrapped in a new command on each invocation, so
     * repeated calls produce separate commands.
     */
    @Override
    public void showHistoryLoading() {
        ShowHistoryLoadingCommand command = new ShowHistoryLoadingCommand();
        b.c.a.l.c<HistoryView> commands = this.y;
        commands.a(command).a(commands.a_6, command);
        Set<HistoryView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (HistoryView view : this.z) {
                view.showHistoryLoading();
            }
            b.c.a.l.c<HistoryView> commandsAfter = this.y;
            commandsAfter.a(command).b(commandsAfter.a_6, command);
        }
    }

    /**
     * The command keeps the same list reference that is handed to each view.
     */
    @Override
    public void showHistory(List<? extends HistoryEntry> history) {
        ShowHistoryCommand command = new ShowHistoryCommand(history);
        b.c.a.l.c<HistoryView> commands = this.y;
        commands.a(command).a(commands.a_6, command);
        Set<HistoryView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (HistoryView view : this.z) {
                view.showHistory(history);
            }
            b.c.a.l.c<HistoryView> commandsAfter = this.y;
            commandsAfter.a(command).b(commandsAfter.a_6, command);
        }
    }

    /**
     * Same flow as the other methods, forwarding the TonTransaction unchanged.
     */
    @Override
    public void showStakeTransactionDetailView(TonTransaction transaction) {
        ShowStakeTransactionDetailViewCommand command = new ShowStakeTransactionDetailViewCommand(transaction);
        b.c.a.l.c<HistoryView> commands = this.y;
        commands.a(command).a(commands.a_6, command);
        Set<HistoryView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (HistoryView view : this.z) {
                view.showStakeTransactionDetailView(transaction);
            }
            b.c.a.l.c<HistoryView> commandsAfter = this.y;
            commandsAfter.a(command).b(commandsAfter.a_6, command);
        }
    }

    /**
     * Same flow, forwarding the BuyTransaction unchanged.
     */
    @Override
    public void showBuyTransactionView(BuyTransaction transaction) {
        ShowBuyTransactionViewCommand command = new ShowBuyTransactionViewCommand(transaction);
        b.c.a.l.c<HistoryView> commands = this.y;
        commands.a(command).a(commands.a_6, command);
        Set<HistoryView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (HistoryView view : this.z) {
                view.showBuyTransactionView(transaction);
            }
            b.c.a.l.c<HistoryView> commandsAfter = this.y;
            commandsAfter.a(command).b(commandsAfter.a_6, command);
        }
    }

    /**
     * Each command passes super a tag equal to its view method name plus the strategy class; the
     * argument is stored in a final field for later application.
     */
    public class ShowStakeTransactionDetailViewCommand extends b.c.a.l.b_2 {
        public final TonTransaction transaction;

        public ShowStakeTransactionDetailViewCommand(TonTransaction transaction) {
            super("showStakeTransactionDetailView", OneExecutionStateStrategy.class);
            this.transaction = transaction;
        }

        /**
         * The cast throws ClassCastException if the view passed in is not a HistoryView; this
         * holds for every command below.
         */
        @Override
        public void a(b.c.a.f view) {
            ((HistoryView) view).showStakeTransactionDetailView(transaction);
        }
    }

    public class ShowBuyTransactionViewCommand extends b.c.a.l.b_2 {
        public final BuyTransaction transaction;

        public ShowBuyTransactionViewCommand(BuyTransaction transaction) {
            super("showBuyTransactionView", OneExecutionStateStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void a(b.c.a.f view) {
            ((HistoryView) view).showBuyTransactionView(transaction);
        }
    }

    /**
     * Commands without arguments, like this one and the empty-message command, rebuild their call
     * from the type alone.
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
     * Holds the Transaction for showTransactionDetailView.
     */
    public class ShowTransactionDetailViewCommand extends b.c.a.l.b_2 {
        public final Transaction transaction;

        public ShowTransactionDetailViewCommand(Transaction transaction) {
            super("showTransactionDetailView", OneExecutionStateStrategy.class);
            this.transaction = transaction;
        }

        @Override
        public void a(b.c.a.f view) {
            ((HistoryView) view).showTransactionDetailView(transaction);
        }
    }

    /**
     * Holds the ExchangeTransaction for showExchangeDetailView.
     */
    public class ShowExchangeDetailViewCommand extends b.c.a.l.b_2 {
        public final ExchangeTransaction exchange;

        public ShowExchangeDetailViewCommand(ExchangeTransaction exchange) {
            super("showExchangeDetailView", OneExecutionStateStrategy.class);
            this.exchange = exchange;
        }

        @Override
        public void a(b.c.a.f view) {
            ((HistoryView) view).showExchangeDetailView(exchange);
        }
    }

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
     * Stores the grouped list as given, with its date headers already in place.
     */
    public class ShowHistoryCommand extends b.c.a.l.b_2 {
        public final List<? extends HistoryEntry> history;

        public ShowHistoryCommand(List<? extends HistoryEntry> history) {
            super("showHistory", OneExecutionStateStrategy.class);
            this.history = history;
        }

        @Override
        public void a(b.c.a.f view) {
            ((HistoryView) view).showHistory(history);
        }
    }
}
