/*
 * Relays FeeSelectView calls to a set of views and reports each call as a command object. Each of
 * the nine view methods builds a command holding its arguments and passes it to this.y's
 * beforeApply. Only when the view set z is non-null and non-empty does it then call the same
 * method on every view in z, and after that pass the command to afterApply. Each nested command
 * class carries a method name, a strategy class and the captured arguments, and its a method
 * replays the call on a given view cast to FeeSelectView.
 */
package app.fee.eth;

import app.fee.eth2.EthFee;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

// Queues each FeeSelectView command and replays it on every attached view.
public class FeeSelectPresenter extends b.c.a.l.a<FeeSelectView> implements FeeView {
    /**
     * beforeApply always receives the new command, even with no views attached; with a null or
     * empty set the method stops there and afterApply is never called.
     */
    @Override public void showCustomFee() {
        ShowCustomFeeCommand command = new ShowCustomFeeCommand();
        b.c.a.l.c<FeeSelectView> commands = this.y;
        commands.beforeApply(command);
        Set<FeeSelectView> views = this.z;
        if (views != null && !views.isEmpty()) {
            // Reads this.z again instead of the local views; both are the same reference unless z
            // is reassigned in between.
            for (FeeSelectView view : this.z) {
                view.showCustomFee();
            }
            // afterApply runs once after all views have received the call, not once per view.
            b.c.a.l.c<FeeSelectView> afterCommands = this.y;
            afterCommands.afterApply(command);
        }
    }

    /**
     * fees is stored in the command as the same list reference, without a copy, so a later change
     * to the list is seen by any replay of the command.
     */
    @Override public void showFeeListView(List<EthFee> fees, int selectedLevel, String coin) {
        // Built with OneExecutionStateStrategy, unlike showFee and the theme commands, which use
        // AddToEndStrategy.
        ShowFeeListCommand command = new ShowFeeListCommand(fees, selectedLevel, coin);
        b.c.a.l.c<FeeSelectView> commands = this.y;
        commands.beforeApply(command);
        Set<FeeSelectView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeSelectView view : this.z) {
                view.showFeeListView(fees, selectedLevel, coin);
            }
            b.c.a.l.c<FeeSelectView> afterCommands = this.y;
            afterCommands.afterApply(command);
        }
    }

    /**
     * The fee reaches each view unchanged; nothing here checks it for null.
     */
    @Override public void emitFeeSelectedEvent(EthFee fee) {
        EmitFeeSelectedCommand command = new EmitFeeSelectedCommand(fee);
        b.c.a.l.c<FeeSelectView> commands = this.y;
        commands.beforeApply(command);
        Set<FeeSelectView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeSelectView view : this.z) {
                view.emitFeeSelectedEvent(fee);
            }
            b.c.a.l.c<FeeSelectView> afterCommands = this.y;
            afterCommands.afterApply(command);
        }
    }

    /**
     * feeEth and feeFiat are forwarded as given, so any formatting or rounding is left to the
     * views.
     */
    @Override public void showFee(BigDecimal feeEth, BigDecimal feeFiat, String fiatName) {
        ShowFeeCommand command = new ShowFeeCommand(feeEth, feeFiat, fiatName);
        b.c.a.l.c<FeeSelectView> commands = this.y;
        commands.beforeApply(command);
        Set<FeeSelectView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeSelectView view : this.z) {
                view.showFee(feeEth, feeFiat, fiatName);
            }
            b.c.a.l.c<FeeSelectView> afterCommands = this.y;
            afterCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments, so its command carries only the method name and strategy.
     */
    @Override public void showMeldaNex() {
        ShowMeldaNexCommand command = new ShowMeldaNexCommand();
        b.c.a.l.c<FeeSelectView> commands = this.y;
        commands.beforeApply(command);
        Set<FeeSelectView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeSelectView view : this.z) {
                view.showMeldaNex();
            }
            b.c.a.l.c<FeeSelectView> afterCommands = this.y;
            afterCommands.afterApply(command);
        }
    }

    /**
     * value is forwarded untouched, null included, to the command and to each view.
     */
    @Override
    public void clearValues(String value) {
        ClearValuesCommand command = new ClearValuesCommand(value);
        b.c.a.l.c<FeeSelectView> commands = this.y;
        commands.beforeApply(command);
        Set<FeeSelectView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeSelectView view : this.z) {
                view.clearValues(value);
            }
            b.c.a.l.c<FeeSelectView> afterCommands = this.y;
            afterCommands.afterApply(command);
        }
    }

    /**
     * One of three argument-free theme calls (withdraw, send, exchange); they differ only in the
     * command class and view method used.
     */
    @Override
    public void showWithdrawTheme() {
        ShowWithdrawThemeCommand command = new ShowWithdrawThemeCommand();
        b.c.a.l.c<FeeSelectView> commands = this.y;
        commands.beforeApply(command);
        Set<FeeSelectView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeSelectView view : this.z) {
                view.showWithdrawTheme();
            }
            b.c.a.l.c<FeeSelectView> afterCommands = this.y;
            afterCommands.afterApply(command);
        }
    }

    @Override
    public void showSendTheme() {
        ShowSendThemeCommand command = new ShowSendThemeCommand();
        b.c.a.l.c<FeeSelectView> commands = this.y;
        commands.beforeApply(command);
        Set<FeeSelectView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeSelectView view : this.z) {
                view.showSendTheme();
            }
            b.c.a.l.c<FeeSelectView> afterCommands = this.y;
            afterCommands.afterApply(command);
        }
    }

    @Override
    public void showExchangeTheme() {
        ShowExchangeThemeCommand command = new ShowExchangeThemeCommand();
        b.c.a.l.c<FeeSelectView> commands = this.y;
        commands.beforeApply(command);
        Set<FeeSelectView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeSelectView view : this.z) {
                view.showExchangeTheme();
            }
            b.c.a.l.c<FeeSelectView> afterCommands = this.y;
            afterCommands.afterApply(command);
        }
    }

    /**
     * Keeps the three showFeeListView arguments in final fields so the call can be repeated on
     * another view.
     */
    public class ShowFeeListCommand extends b.c.a.l.b_2 {
        public final List<EthFee> fees;
        public final int selectedLevel;
        public final String coin;

        public ShowFeeListCommand(List<EthFee> fees, int selectedLevel, String coin) {
            // The string passed to super matches the FeeSelectView method this command replays.
            super("showFeeListView", OneExecutionStateStrategy.class);
            this.fees = fees;
            this.selectedLevel = selectedLevel;
            this.coin = coin;
        }

        /**
         * The cast means a view of any other type fails here with ClassCastException.
         */
        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectView)view).showFeeListView(fees, selectedLevel, coin);
        }
    }

    public class ClearValuesCommand extends b.c.a.l.b_2 {
        public final String value;

        public ClearValuesCommand(String value) {
            // AddToEndStrategy is Moxy's strategy for keeping a command so that views attaching
            // later also receive it.
            super("clearValues", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectView)view).clearValues(value);
        }
    }


    /**
     * Passes OneExecutionStateStrategy as the second constructor argument, like ShowFeeListCommand; every other
     * command here passes AddToEndStrategy. Keep that argument when editing or copying a command.
     */
    public class EmitFeeSelectedCommand extends b.c.a.l.b_2 {
        public final EthFee fee;

        public EmitFeeSelectedCommand(EthFee fee) {
            // OneExecutionStateStrategy is Moxy's strategy for a command delivered once and not
            // replayed to a view that attaches later.
            super("emitFeeSelectedEvent", OneExecutionStateStrategy.class);
            this.fee = fee;
        }

        /**
         * Replays the event on the given view with the captured fee.
         */
        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectView)view).emitFeeSelectedEvent(fee);
        }
    }

    public class ShowMeldaNexCommand extends b.c.a.l.b_2 {
        public ShowMeldaNexCommand() {
            super("showMeldaNex", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectView)view).showMeldaNex();
        }
    }


    /**
     * Holds the ETH amount, the fiat amount and the fiat name exactly as they were given to
     * showFee.
     */
    public class ShowFeeCommand extends b.c.a.l.b_2 {
        public final BigDecimal feeEth;
        public final BigDecimal feeFiat;
        public final String fiatName;

        public ShowFeeCommand(BigDecimal feeEth, BigDecimal feeFiat, String fiatName) {
            super("showFee", AddToEndStrategy.class);
            this.feeEth = feeEth;
            this.feeFiat = feeFiat;
            this.fiatName = fiatName;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectView)view).showFee(feeEth, feeFiat, fiatName);
        }
    }


    public class ShowCustomFeeCommand extends b.c.a.l.b_2 {
        public ShowCustomFeeCommand() {
            super("showCustomFee", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectView)view).showCustomFee();
        }
    }

    /**
     * The three theme commands share one shape, and all of them use AddToEndStrategy.
     */
    public class ShowWithdrawThemeCommand extends b.c.a.l.b_2 {
        public ShowWithdrawThemeCommand() {
            super("showWithdrawTheme", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectView)view).showWithdrawTheme();
        }
    }


    public class ShowSendThemeCommand extends b.c.a.l.b_2 {
        public ShowSendThemeCommand() {
            super("showSendTheme", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectView)view).showSendTheme();
        }
    }


    public class ShowExchangeThemeCommand extends b.c.a.l.b_2 {
        public ShowExchangeThemeCommand() {
            super("showExchangeTheme", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeSelectView)view).showExchangeTheme();
        }
    }
}
