/*
 * Implements LogoutEosView by turning each call into a command: it creates the command, passes it
 * to mViewCommands.beforeApply, calls the same method on every LogoutEosView in z, then calls
 * afterApply. Each of the three nested commands holds the call's arguments and repeats the call on
 * a target cast to LogoutEosView. All of them use AddToEndStrategy.
 */
package norviza;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class LogoutEosViewDispatcher extends b.c.a.l.a<LogoutEosView> implements LogoutEosView {

    @Override
    public void showExitConfirmation() {
        ShowExitConfirmationCommand cmd = new ShowExitConfirmationCommand();
        // beforeApply always runs, so the command is handed over even with no view in z;
        // afterApply is skipped when z is null or empty.
        mViewCommands.beforeApply(cmd);

        // Forward the command to the attached views
        if (z != null && z.isEmpty() == false) {
            for (LogoutEosView view: z) {
                view.showExitConfirmation();
            }

            mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void showLoading(boolean visible) {
        // The flag is stored in the command, so its a method repeats showLoading with the same
        // value, e.g. false after LogoutErrorHandler or LogoutConfirmAction runs.
        ShowLoadingCommand cmd = new ShowLoadingCommand(visible);
        mViewCommands.beforeApply(cmd);

        if (z != null && z.isEmpty() == false) {
            for (LogoutEosView view: z) {
                view.showLoading(visible);
            }

            mViewCommands.afterApply(cmd);
        }
    }

    @Override
    public void navigateToWalletScreen() {
        // Called by LogoutConfirmAction right after showLoading(false), so the two commands are
        // created in that order.
        NavigateToWalletCommand cmd = new NavigateToWalletCommand();
        mViewCommands.beforeApply(cmd);

        if (z != null && z.isEmpty() == false) {
            for (LogoutEosView view: z) {
                view.navigateToWalletScreen();
            }

            mViewCommands.afterApply(cmd);
        }
    }

    /* Commands */

    public class ShowExitConfirmationCommand extends b.c.a.l.b_2 {

        public ShowExitConfirmationCommand() {
            super("showExitConfirmation", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((LogoutEosView)target).showExitConfirmation();
        }
    }

    public class ShowLoadingCommand extends b.c.a.l.b_2 {

        public final boolean visible;

        public ShowLoadingCommand(boolean visible) {
            super("showLoading", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(b.c.a.f target) {
            ((LogoutEosView)target).showLoading(visible);
        }
    }

    public class NavigateToWalletCommand extends b.c.a.l.b_2 {

        public NavigateToWalletCommand() {
            super("navigateToWalletScreen", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((LogoutEosView)target).navigateToWalletScreen();
        }
    }
}
