/*
 * Moxy view state for BackupEosCompleteView: navigateToWalletScreen wraps the call in a
 * NavigateToWalletScreenEvent, registers it with mViewCommands, forwards it to each attached view
 * and then calls afterApply.
 */
package app.eos.backup;

import java.util.Set;

public class BackupEosCompleteRouter extends com.arellomobile.mvp.viewstate.MvpViewState<BackupEosCompleteView> implements BackupEosCompleteView {
    @Override
    public void navigateToWalletScreen() {
        NavigateToWalletScreenEvent navigateToWalletScreenEvent = new NavigateToWalletScreenEvent();
        // With OneExecutionStateStrategy the command is queued here and removed in afterApply, so
        // when no view is attached it waits and runs once for the next view.
        this.mViewCommands.beforeApply(navigateToWalletScreenEvent);
        Set<BackupEosCompleteView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (BackupEosCompleteView navigateToWalletScreen : this.mViews) {
                navigateToWalletScreen.navigateToWalletScreen();
            }
            this.mViewCommands.afterApply(navigateToWalletScreenEvent);
        }
    }

    public class NavigateToWalletScreenEvent extends com.arellomobile.mvp.viewstate.ViewCommand {
        public NavigateToWalletScreenEvent() {
            super("navigateToWalletScreen", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView feeEventTarget) {
            ((BackupEosCompleteView) feeEventTarget).navigateToWalletScreen();
        }
    }
}
