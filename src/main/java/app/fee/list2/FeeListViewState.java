/*
 * Implements FeeListView as a command-recording view state. Each method wraps its arguments in a
 * command, passes it to mViewCommands.beforeApply, and, if z is non-null and non-empty, calls the
 * same method on each element before passing the command to afterApply. Each command carries a tag
 * and a Moxy strategy class and can replay its call onto a target through a(). Under Moxy,
 * AddToEndStrategy commands stay queued for replay, while OneExecutionStateStrategy commands are
 * removed once run.
 */
package app.fee.list2;

import app.fee.gas2.GasFee;

import java.math.BigDecimal;
import java.util.List;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class FeeListViewState extends b.c.a.l.a<FeeListView> implements FeeListView {
    /**
     * Keeps the coin so the clearValues call can be replayed with the same argument.
     */
    public class ClearValuesCommand extends b.c.a.l.b_2 {
        public final String coin;

        public ClearValuesCommand(String coin) {
            super("clearValues", AddToEndStrategy.class);
            this.coin = coin;
        }

        /**
         * Replays onto the target cast to FeeListView, so the target must implement that
         * interface.
         */
        @Override
        public void a(b.c.a.f target) {
            ((FeeListView) target).clearValues(this.coin);
        }
    }

    /**
     * Carries the selected fee. Its tag "emitFeeSelectedEvent" differs from the method name.
     */
    public class EmitFeeSelectedCommand extends b.c.a.l.b_2 {
        public final GasFee fee;

        public EmitFeeSelectedCommand(GasFee fee) {
            // This command and ShowFeeListCommand pass OneExecutionStateStrategy to the superclass, and every
            // other command passes AddToEndStrategy. Keep the matching class when copying a command.
            super("emitFeeSelectedEvent", OneExecutionStateStrategy.class);
            this.fee = fee;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView) target).emitFeeSelected(this.fee);
        }
    }

    public class ShowCustomFeeCommand extends b.c.a.l.b_2 {
        public ShowCustomFeeCommand() {
            super("showCustomFee", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView) target).showCustomFee();
        }
    }

    public class ShowExchangeThemeCommand extends b.c.a.l.b_2 {
        public ShowExchangeThemeCommand() {
            super("showExchangeTheme", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView) target).showExchangeTheme();
        }
    }

    public class ShowFeeCommand extends b.c.a.l.b_2 {
        /**
         * The field order differs from the constructor's, but a() passes xdcFee, fiatFee and
         * fiatName in the interface's order.
         */
        public final BigDecimal fiatFee;
        public final String fiatName;
        public final BigDecimal xdcFee;

        public ShowFeeCommand(BigDecimal xdcFee, BigDecimal fiatFee, String fiatName) {
            super("showFee", AddToEndStrategy.class);
            this.xdcFee = xdcFee;
            this.fiatFee = fiatFee;
            this.fiatName = fiatName;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView) target).showFee(this.xdcFee, this.fiatFee, this.fiatName);
        }
    }

    public class ShowFeeListCommand extends b.c.a.l.b_2 {
        public final String coin;
        public final List<GasFee> fees;
        public final int selectedLevel;

        public ShowFeeListCommand(List<GasFee> fees, int selectedLevel, String coin) {
            // The tag "showFeeListView" differs from the method name; the other tags match their
            // methods except for emitFeeSelected.
            super("showFeeListView", OneExecutionStateStrategy.class);
            this.fees = fees;
            this.selectedLevel = selectedLevel;
            this.coin = coin;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView) target).showFeeList(this.fees, this.selectedLevel, this.coin);
        }
    }

    public class ShowMeldaNexCommand extends b.c.a.l.b_2 {
        public ShowMeldaNexCommand() {
            super("showMeldaNex", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView) target).showMeldaNex();
        }
    }

    public class ShowSendThemeCommand extends b.c.a.l.b_2 {
        public ShowSendThemeCommand() {
            super("showSendTheme", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView) target).showSendTheme();
        }
    }

    public class ShowWithdrawThemeCommand extends b.c.a.l.b_2 {
        public ShowWithdrawThemeCommand() {
            super("showWithdrawTheme", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeListView) target).showWithdrawTheme();
        }
    }

    @Override
    public void clearValues(String coin2) {
        ClearValuesCommand command = new ClearValuesCommand(coin2);
        // beforeApply runs even when nothing receives the call now, so the command is recorded
        // first. afterApply runs only when the call is forwarded.
        this.mViewCommands.beforeApply(command);
        // With z null or empty, the call goes nowhere now and the command stays in mViewCommands,
        // to be replayed when a view is later attached.
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeListView target : this.z) {
                target.clearValues(coin2);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void emitFeeSelected(GasFee fee) {
        EmitFeeSelectedCommand command = new EmitFeeSelectedCommand(fee);
        this.mViewCommands.beforeApply(command);
        // Under OneExecutionStateStrategy, a fee emitted while z is empty stays queued until a
        // view attaches, and is then delivered once.
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeListView target : this.z) {
                target.emitFeeSelected(fee);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showCustomFee() {
        ShowCustomFeeCommand command = new ShowCustomFeeCommand();
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeListView target : this.z) {
                target.showCustomFee();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showExchangeTheme() {
        ShowExchangeThemeCommand command = new ShowExchangeThemeCommand();
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeListView target : this.z) {
                target.showExchangeTheme();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showFee(BigDecimal xdcFee, BigDecimal fiatFee, String fiatName) {
        ShowFeeCommand command = new ShowFeeCommand(xdcFee, fiatFee, fiatName);
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeListView target : this.z) {
                target.showFee(xdcFee, fiatFee, fiatName);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showFeeList(List<GasFee> fees, int selectedLevel, String coin2) {
        // The command keeps the given fees list reference and does not copy it.
        ShowFeeListCommand command = new ShowFeeListCommand(fees, selectedLevel, coin2);
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeListView target : this.z) {
                target.showFeeList(fees, selectedLevel, coin2);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showMeldaNex() {
        // Commands without arguments, like this one, replay the same call each time.
        ShowMeldaNexCommand command = new ShowMeldaNexCommand();
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeListView target : this.z) {
                target.showMeldaNex();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showSendTheme() {
        // Follows the same record-then-forward pattern as the other theme methods.
        ShowSendThemeCommand command = new ShowSendThemeCommand();
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeListView target : this.z) {
                target.showSendTheme();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showWithdrawTheme() {
        // The last of the three theme commands, all of which are queued with AddToEndStrategy.
        ShowWithdrawThemeCommand command = new ShowWithdrawThemeCommand();
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeListView target : this.z) {
                target.showWithdrawTheme();
            }
            this.mViewCommands.afterApply(command);
        }
    }
}
