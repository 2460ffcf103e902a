package norviza;

/**
 * Each method passes its command to y before any view is touched, then forwards the call to all
 * attached views.
 */
public class LogoutEosViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<LogoutEosView> implements LogoutEosView {

    @Override
    public void showExitConfirmation() {
        ShowExitConfirmationCommand cmd = new ShowExitConfirmationCommand();
        y.a(cmd).a(y.a_6, cmd);

        // Forward the command to the attached views
        if (z != null && z.isEmpty() == false) {
            for (LogoutEosView view: z) {
                view.showExitConfirmation();
            }

            // The second call on the command runs only after views received it; with none attached
            // it is skipped.
            y.a(cmd).b(y.a_6, cmd);
        }
    }

    @Override
    public void showLoading(boolean visible) {
        // The visibility flag travels in the command as well as in the direct view call.
        ShowLoadingCommand cmd = new ShowLoadingCommand(visible);
        y.a(cmd).a(y.a_6, cmd);

        if (z != null && z.isEmpty() == false) {
            for (LogoutEosView view: z) {
                view.showLoading(visible);
            }

            y.a(cmd).b(y.a_6, cmd);
        }
    }

    @Override
    public void navigateToWalletScreen() {
        NavigateToWalletCommand cmd = new NavigateToWalletCommand();
        y.a(cmd).a(y.a_6, cmd);

        if (z != null && z.isEmpty() == false) {
            for (LogoutEosView view: z) {
                view.navigateToWalletScreen();
            }

            y.a(cmd).b(y.a_6, cmd);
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
