/*
 * Each LockTimeoutView call becomes a command whose a(view) repeats that call, registered under
 * its method name with OneExecutionStateStrategy. Every method hands the command to beforeApply on
 * y, calls the same method directly on each view in the set z, then passes the command to
 * afterApply. With z null or empty, only beforeApply runs.
 */
package app.lock.timeout;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Set;

public class LockTimeoutViewState extends b.c.a.l.a<LockTimeoutView> implements LockTimeoutView {

    public class DismissTimeoutCommand extends b.c.a.l.b_2 {
        public DismissTimeoutCommand() {
            super("dismissTimeout", OneExecutionStateStrategy.class);
        }

        @Override // b.c.a.l.b_2
        public void a(b.c.a.f view) {
            ((LockTimeoutView) view).dismissTimeout();
        }
    }

    public class ShowLogoutViewCommand extends b.c.a.l.b_2 {
        public ShowLogoutViewCommand() {
            super("showLogoutView", OneExecutionStateStrategy.class);
        }

        @Override // b.c.a.l.b_2
        public void a(b.c.a.f view) {
            ((LockTimeoutView) view).showLogoutView();
        }
    }

    public class ShowTimeLeftCommand extends b.c.a.l.b_2 {
        /**
         * Keeps the value so that a later a(view) replays the same time left.
         */
        public final long timeLeft;

        public ShowTimeLeftCommand(long timeLeft) {
            super("showTimeLeft", OneExecutionStateStrategy.class);
            this.timeLeft = timeLeft;
        }

        @Override // b.c.a.l.b_2
        public void a(b.c.a.f view) {
            ((LockTimeoutView) view).showTimeLeft(this.timeLeft);
        }
    }

    @Override // app.lock.timeout.LockTimeoutView
    public void showLogoutView() {
        ShowLogoutViewCommand showLogoutViewCommand = new ShowLogoutViewCommand();
        b.c.a.l.c<LockTimeoutView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showLogoutViewCommand);
        Set<LockTimeoutView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (LockTimeoutView lockTimeoutView : this.z) {
                lockTimeoutView.showLogoutView();
            }
            b.c.a.l.c<LockTimeoutView> eventDispatcher2 = this.y;
            eventDispatcher2.afterApply(showLogoutViewCommand);
        }
    }

    @Override // app.lock.timeout.LockTimeoutView
    public void dismissTimeout() {
        DismissTimeoutCommand dismissTimeoutCommand = new DismissTimeoutCommand();
        b.c.a.l.c<LockTimeoutView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(dismissTimeoutCommand);
        Set<LockTimeoutView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (LockTimeoutView lockTimeoutView : this.z) {
                lockTimeoutView.dismissTimeout();
            }
            b.c.a.l.c<LockTimeoutView> eventDispatcher2 = this.y;
            eventDispatcher2.afterApply(dismissTimeoutCommand);
        }
    }

    @Override // app.lock.timeout.LockTimeoutView
    public void showTimeLeft(long timeLeft) {
        // The direct calls pass the same timeLeft the command stores, so live views and any later
        // a(view) see equal values.
        ShowTimeLeftCommand showTimeLeftCommand = new ShowTimeLeftCommand(timeLeft);
        b.c.a.l.c<LockTimeoutView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showTimeLeftCommand);
        Set<LockTimeoutView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (LockTimeoutView lockTimeoutView : this.z) {
                lockTimeoutView.showTimeLeft(timeLeft);
            }
            b.c.a.l.c<LockTimeoutView> eventDispatcher2 = this.y;
            eventDispatcher2.afterApply(showTimeLeftCommand);
        }
    }
}
