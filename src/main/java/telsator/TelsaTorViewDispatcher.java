/*
 * Moxy view state for TelsaTorView: each navigation call builds a command, registers it with
 * mViewCommands.beforeApply, invokes the same method on every view in mViews, then calls
 * afterApply. Both commands use AddToEndStrategy, so under Moxy a view that attaches later has
 * them reapplied in the order they were issued.
 */
package telsator;

import com.arellomobile.mvp.MvpView;

public class TelsaTorViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<TelsaTorView> implements TelsaTorView {

    public class NavigateToMainWalletCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * The cast throws ClassCastException if eventTarget is not a TelsaTorView.
         */
        @Override
        public void apply(MvpView eventTarget) {
            ((TelsaTorView) eventTarget).navigateToMainWalletScreen();
        }

        public NavigateToMainWalletCommand() {
            super("navigateToMainWalletScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }
    }

    public class NavigateToResourcesCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        @Override
        public void apply(MvpView eventTarget) {
            ((TelsaTorView) eventTarget).navigateToResourcesScreen();
        }

        public NavigateToResourcesCommand() {
            super("navigateToResourcesScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }
    }

    @Override
    public void navigateToResourcesScreen() {
        NavigateToResourcesCommand command = new NavigateToResourcesCommand();
        // beforeApply runs first and unconditionally, so the command is kept even when mViews is
        // null or empty; afterApply follows only after the views were called.
        this.mViewCommands.beforeApply(command);
        // Forward the command to the attached views
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TelsaTorView telsaTorView : this.mViews) {
                telsaTorView.navigateToResourcesScreen();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    @Override
    public void navigateToMainWalletScreen() {
        NavigateToMainWalletCommand command = new NavigateToMainWalletCommand();
        this.mViewCommands.beforeApply(command);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (TelsaTorView telsaTorView : this.mViews) {
                telsaTorView.navigateToMainWalletScreen();
            }
            this.mViewCommands.afterApply(command);
        }
    }
}
