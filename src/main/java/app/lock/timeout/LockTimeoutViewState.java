package app.lock.timeout;

import java.util.Set;

/**
 * Records view commands and forwards them to every attached LockTimeoutView.
 */
public class LockTimeoutViewState extends com.arellomobile.mvp.viewstate.MvpViewState<LockTimeoutView> implements LockTimeoutView {

    public class DismissTimeoutCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public DismissTimeoutCommand() {
            super("dismissTimeout", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override // b.c.a.l.b_2
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((LockTimeoutView) view).dismissTimeout();
        }
    }

    public class ShowLogoutViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowLogoutViewCommand() {
            super("showLogoutView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override // b.c.a.l.b_2
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((LockTimeoutView) view).showLogoutView();
        }
    }

    /**
     * Holds timeLeft so the same value can be applied to a view after the original call has
     * returned.
     */
    public class ShowTimeLeftCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final long timeLeft;

        public ShowTimeLeftCommand(long timeLeft) {
            super("showTimeLeft", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.timeLeft = timeLeft;
        }

        @Override // b.c.a.l.b_2
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((LockTimeoutView) view).showTimeLeft(this.timeLeft);
        }
    }

    @Override // app.lock.timeout.LockTimeoutView
    public void showLogoutView() {
        ShowLogoutViewCommand showLogoutViewCommand = new ShowLogoutViewCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<LockTimeoutView> eventDispatcher = this.mViewCommands;
        // The dispatcher is handed the command before any view gets it; with no views attached
        // this is the only step.
        eventDispatcher.beforeApply(showLogoutViewCommand);
        Set<LockTimeoutView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (LockTimeoutView lockTimeoutView : this.mViews) {
                lockTimeoutView.showLogoutView();
            }
            com.arellomobile.mvp.viewstate.ViewCommands<LockTimeoutView> eventDispatcher2 = this.mViewCommands;
            // The dispatcher is told a second time only after every current view has been called.
            eventDispatcher2.afterApply(showLogoutViewCommand);
        }
    }

    @Override // app.lock.timeout.LockTimeoutView
    public void dismissTimeout() {
        DismissTimeoutCommand dismissTimeoutCommand = new DismissTimeoutCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<LockTimeoutView> eventDispatcher = this.mViewCommands;
        // Same order as showLogoutView: dispatcher first, then attached views, then the dispatcher
        // again.
        eventDispatcher.beforeApply(dismissTimeoutCommand);
        Set<LockTimeoutView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (LockTimeoutView lockTimeoutView : this.mViews) {
                lockTimeoutView.dismissTimeout();
            }
            com.arellomobile.mvp.viewstate.ViewCommands<LockTimeoutView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(dismissTimeoutCommand);
        }
    }

    @Override // app.lock.timeout.LockTimeoutView
    public void showTimeLeft(long timeLeft) {
        ShowTimeLeftCommand showTimeLeftCommand = new ShowTimeLeftCommand(timeLeft);
        com.arellomobile.mvp.viewstate.ViewCommands<LockTimeoutView> eventDispatcher = this.mViewCommands;
        // Same order as showLogoutView; the command carries timeLeft for any later delivery.
        eventDispatcher.beforeApply(showTimeLeftCommand);
        Set<LockTimeoutView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (LockTimeoutView lockTimeoutView : this.mViews) {
                lockTimeoutView.showTimeLeft(timeLeft);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<LockTimeoutView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showTimeLeftCommand);
        }
    }
}
