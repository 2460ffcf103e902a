package norviza;

/**
 * Each method passes its command to y before any view is touched, then forwards the call to all
 * attached views.
 */
public class LogoutEosViewDispatcher extends b.c.a.l.a<LogoutEosView> implements LogoutEosView {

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

    public class ShowExitConfirmationCommand extends b.c.a.l.b_2 {

        public ShowExitConfirmationCommand() {
            super("showExitConfirmation", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((LogoutEosView)target).showExitConfirmation();
        }
    }

    public class ShowLoadingCommand extends b.c.a.l.b_2 {

        /**
         * Stored so a(target) passes the same visibility the dispatcher received.
         */
        public final boolean visible;

        public ShowLoadingCommand(boolean visible) {
            super("showLoading", b.c.a.l.d.b_2.class);
            this.visible = visible;
        }

        @Override
        public void a(b.c.a.f target) {
            ((LogoutEosView)target).showLoading(visible);
        }
    }

    public class NavigateToWalletCommand extends b.c.a.l.b_2 {

        public NavigateToWalletCommand() {
            super("navigateToWalletScreen", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((LogoutEosView)target).navigateToWalletScreen();
        }
    }
}
