/*
 * Stands between the presenter and the real UpdateStakeView. Each method wraps its call and
 * arguments in a command object, passes it to mViewCommands.beforeApply, calls the same method on
 * each view held in z, and then passes it to afterApply. The nested command classes store the
 * arguments, a command name and a strategy class, and their a() method repeats the original call
 * on whatever target it is given.
 */
package app.eos.stake;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class UpdateStakeViewImpl extends b.c.a.l.a<UpdateStakeView> implements UpdateStakeView {

    @Override
    public void showAvailableBalance(String str) {
        ShowAvailableBalanceCommand command = new ShowAvailableBalanceCommand(str);
        // beforeApply gets the command even when z is null or empty, so mViewCommands sees every
        // call; afterApply runs only when at least one view in z was called.
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (UpdateStakeView self : z) {
                self.showAvailableBalance(str);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (UpdateStakeView self : z) {
                self.showLoading();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        // ShowErrorConsumer and StakeSuccessConsumer both call hideLoading first, so this command
        // comes before their toast or navigation command.
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (UpdateStakeView self : z) {
                self.hideLoading();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showToastRes(int resId) {
        // ShowErrorConsumer calls this when the throwable message is null; the int resource id is
        // passed through unchanged.
        ShowToastResIdCommand command = new ShowToastResIdCommand(resId);
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (UpdateStakeView self : z) {
                self.showToastRes(resId);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showToastText(String str) {
        // ShowErrorConsumer calls this with the throwable's non-null message.
        ShowToastMessageCommand command = new ShowToastMessageCommand(str);
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (UpdateStakeView self : z) {
                self.showToastText(str);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void navigateToStakeSuccessfulScreen(String cpuValue, String netValue, String eosSumValue) {
        // StakeSuccessConsumer supplies eosSumValue already stripped of trailing zeros, for
        // example "10.5" from 10.500; the command keeps all three strings for its a() call.
        NavigateToStakeSuccessCommand command = new NavigateToStakeSuccessCommand(cpuValue, netValue, eosSumValue);
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (UpdateStakeView self : z) {
                self.navigateToStakeSuccessfulScreen(cpuValue, netValue, eosSumValue);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void shakeBalanceField() {
        // Takes no arguments, so its command holds only a name and a strategy.
        ShakeBalanceFieldCommand command = new ShakeBalanceFieldCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (UpdateStakeView self : z) {
                self.shakeBalanceField();
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowAvailableBalanceCommand extends b.c.a.l.b_2 {

        /**
         * Kept so that a() can repeat showAvailableBalance with the balance string given at
         * creation.
         */
        public final String str;

        public ShowAvailableBalanceCommand(String str) {
            // Every command here passes AddToEndStrategy to super, except the two toast commands.
            super("showAvailableBalance", AddToEndStrategy.class);
            this.str = str;
        }

        /**
         * Casts the target to UpdateStakeView, as every command here does, so a target of any
         * other type throws ClassCastException.
         */
        @Override
        public void a(b.c.a.f target) {
            ((UpdateStakeView) target).showAvailableBalance(str);
        }
    }

    /**
     * Carries no data; only its name sets it apart from HideLoadingCommand.
     */
    public class ShowLoadingCommand extends b.c.a.l.b_2 {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((UpdateStakeView) target).showLoading();
        }
    }

    public class HideLoadingCommand extends b.c.a.l.b_2 {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((UpdateStakeView) target).hideLoading();
        }
    }

    public class ShowToastResIdCommand extends b.c.a.l.b_2 {
        /**
         * Holds an int resource id; a() passes it back to showToastRes rather than to
         * showToastText.
         */
        public final int resId;

        public ShowToastResIdCommand(int resId) {
            // This command and ShowToastMessageCommand both pass "showToastMessage" and
            // OneExecutionStateStrategy. The resource toast and the text toast therefore share one name.
            super("showToastMessage", OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void a(b.c.a.f target) {
            ((UpdateStakeView) target).showToastRes(resId);
        }
    }

    public class ShowToastMessageCommand extends b.c.a.l.b_2 {
        /**
         * The text given to showToastText, which a() passes to it again unchanged.
         */
        public final String message;

        public ShowToastMessageCommand(String message) {
            super("showToastMessage", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void a(b.c.a.f target) {
            ((UpdateStakeView) target).showToastText(message);
        }
    }

    /**
     * Stores the CPU, NET and EOS sum strings in argument order, so a() calls
     * navigateToStakeSuccessfulScreen with them in that same order.
     */
    public class NavigateToStakeSuccessCommand extends b.c.a.l.b_2 {
        public final String cpuValue;
        public final String netValue;
        public final String eosSumValue;

        public NavigateToStakeSuccessCommand(String cpuValue, String netValue, String eosSumValue) {
            super("navigateToStakeSuccessfulScreen", AddToEndStrategy.class);
            this.cpuValue = cpuValue;
            this.netValue = netValue;
            this.eosSumValue = eosSumValue;
        }

        @Override
        public void a(b.c.a.f target) {
            ((UpdateStakeView) target).navigateToStakeSuccessfulScreen(cpuValue, netValue, eosSumValue);
        }
    }

    public class ShakeBalanceFieldCommand extends b.c.a.l.b_2 {

        public ShakeBalanceFieldCommand() {
            super("shakeBalanceField", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((UpdateStakeView) target).shakeBalanceField();
        }
    }
}
