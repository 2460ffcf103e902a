package norviza;

/**
 * Each method passes its command to mViewCommands before any view is touched, then forwards the call to all
 * attached views.
 */
public class LogoutEosViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<LogoutEosView> implements LogoutEosView {

    @Override
    public void showExitConfirmation() {
        ShowExitConfirmationCommand cmd = new ShowExitConfirmationCommand();
        mViewCommands.beforeApply(cmd);

        // Forward the command to the attached views
        if (mViews != null && mViews.isEmpty() == false) {
            for (LogoutEosView view: mViews) {
                view.showExitConfirmation();
            }

            // The second call on the command runs only after views received it; with none attached
            // it is skipped.
            mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showLoading(boolean visible) {
        // The visibility flag travels in the command as well as in the direct view call.
        ShowLoadingCommand cmd = new ShowLoadingCommand(visible);
        mViewCommands.beforeApply(cmd);

        if (mViews != null && mViews.isEmpty() == false) {
            for (LogoutEosView view: mViews) {
                view.showLoading(visible);
            }

            mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void navigateToWalletScreen() {
        NavigateToWalletCommand cmd = new NavigateToWalletCommand();
        mViewCommands.beforeApply(cmd);

        if (mViews != null && mViews.isEmpty() == false) {
            for (LogoutEosView view: mViews) {
                view.navigateToWalletScreen();
            }

            mViewCommands.afterApply(cmd);
        }
    }

    /* Commands */

    public class ShowExitConfirmationCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowExitConfirmationCommand() {
            super("showExitConfirmation", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LogoutEosView)target).showExitConfirmation();
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        /**
         * Stored so a(target) passes the same visibility the dispatcher received.
         */
        public final boolean visible;

        public ShowLoadingCommand(boolean visible) {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LogoutEosView)target).showLoading(visible);
        }
    }

    public class NavigateToWalletCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public NavigateToWalletCommand() {
            super("navigateToWalletScreen", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LogoutEosView)target).navigateToWalletScreen();
        }
    }
}
