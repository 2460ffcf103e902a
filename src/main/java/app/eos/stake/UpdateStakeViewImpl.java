package app.eos.stake;

/**
 * Each view method puts its arguments in a command and hands that command to mViewCommands. It then calls the
 * same method on every view in z.
 */
public class UpdateStakeViewImpl extends com.arellomobile.mvp.viewstate.MvpViewState<UpdateStakeView> implements UpdateStakeView {

    @Override
    public void showAvailableBalance(String str) {
        ShowAvailableBalanceCommand command = new ShowAvailableBalanceCommand(str);
        // The first call on mViewCommands always runs. The second runs only when z is non-null and non-empty,
        // after every view in z has been called.
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (UpdateStakeView self : mViews) {
                self.showAvailableBalance(str);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (UpdateStakeView self : mViews) {
                self.showLoading();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (UpdateStakeView self : mViews) {
                self.hideLoading();
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showToastRes(int resId) {
        ShowToastResIdCommand command = new ShowToastResIdCommand(resId);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (UpdateStakeView self : mViews) {
                self.showToastRes(resId);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showToastText(String str) {
        ShowToastMessageCommand command = new ShowToastMessageCommand(str);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (UpdateStakeView self : mViews) {
                self.showToastText(str);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void navigateToStakeSuccessfulScreen(String cpuValue, String netValue, String eosSumValue) {
        NavigateToStakeSuccessCommand command = new NavigateToStakeSuccessCommand(cpuValue, netValue, eosSumValue);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (UpdateStakeView self : mViews) {
                self.navigateToStakeSuccessfulScreen(cpuValue, netValue, eosSumValue);
            }
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void shakeBalanceField() {
        ShakeBalanceFieldCommand command = new ShakeBalanceFieldCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (UpdateStakeView self : mViews) {
                self.shakeBalanceField();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Commands keep their arguments in final fields, so a later a(target) repeats the original
     * call with the same values.
     */
    public class ShowAvailableBalanceCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final String str;

        public ShowAvailableBalanceCommand(String str) {
            // Every command here passes com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy to super, except the two toast commands.
            super("showAvailableBalance", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.str = str;
        }

        /**
         * Casts the target to UpdateStakeView, so any other target type throws ClassCastException.
         */
        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((UpdateStakeView) target).showAvailableBalance(str);
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((UpdateStakeView) target).showLoading();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((UpdateStakeView) target).hideLoading();
        }
    }

    public class ShowToastResIdCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final int resId;

        public ShowToastResIdCommand(int resId) {
            // This command and ShowToastMessageCommand both pass "showToastMessage" and
            // com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy. The resource toast and the text toast therefore share one name.
            super("showToastMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.resId = resId;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((UpdateStakeView) target).showToastRes(resId);
        }
    }

    public class ShowToastMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String message;

        public ShowToastMessageCommand(String message) {
            super("showToastMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((UpdateStakeView) target).showToastText(message);
        }
    }

    public class NavigateToStakeSuccessCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String cpuValue;
        public final String netValue;
        public final String eosSumValue;

        public NavigateToStakeSuccessCommand(String cpuValue, String netValue, String eosSumValue) {
            // Carries strings that are already formatted, so a replay shows exactly what the first
            // call showed.
            super("navigateToStakeSuccessfulScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.cpuValue = cpuValue;
            this.netValue = netValue;
            this.eosSumValue = eosSumValue;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((UpdateStakeView) target).navigateToStakeSuccessfulScreen(cpuValue, netValue, eosSumValue);
        }
    }

    public class ShakeBalanceFieldCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShakeBalanceFieldCommand() {
            super("shakeBalanceField", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((UpdateStakeView) target).shakeBalanceField();
        }
    }
}
