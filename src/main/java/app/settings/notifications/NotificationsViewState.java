/*
 * Stands between the presenter and the notifications screens. Each view method wraps its call in a
 * command that stores the argument and hands the command to mViewCommands. It then calls the same
 * method on every NotificationsView in z. A command's a method can replay the stored call on a
 * view later. A new view method needs its own command class with a unique tag and an override that
 * follows the same steps.
 */
package app.settings.notifications;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class NotificationsViewState extends b.c.a.l.a<NotificationsView> implements NotificationsView {

    public class EnableExchangeNotificationsCommand extends b.c.a.l.b_2 {

        public final boolean enabled;

        public EnableExchangeNotificationsCommand(boolean enabled) {
            // All four commands in this class pass OneExecutionStateStrategy to the base.
            super("enableExchangeNotifications", OneExecutionStateStrategy.class);

            this.enabled = enabled;
        }

        /**
         * Replays the stored value; the cast throws if the view is not a NotificationsView.
         */
        @Override
        public void a(b.c.a.f view) {
            ((NotificationsView) view).setExchangeNotificationsEnabled(enabled);
        }
    }

    @Override
    public void setExchangeNotificationsEnabled(boolean enabled) {
        EnableExchangeNotificationsCommand command = new EnableExchangeNotificationsCommand(enabled);

        // beforeApply runs before the loop, so the command is handed over even when z holds no
        // view to call now.
        mViewCommands.beforeApply(command);

        // When z is null or empty, both the loop and afterApply are skipped. Under
        // OneExecutionStateStrategy the command then stays pending for a later view. Once views
        // have run it, afterApply lets the strategy drop it.
        if (z != null && !z.isEmpty()) {
            for (NotificationsView view : z) {
                view.setExchangeNotificationsEnabled(enabled);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class EnableTransactionsNotificationsCommand extends b.c.a.l.b_2 {

        public final boolean enabled;

        public EnableTransactionsNotificationsCommand(boolean enabled) {
            super("enableTransactionsNotifications", OneExecutionStateStrategy.class);

            this.enabled = enabled;
        }

        @Override
        public void a(b.c.a.f view) {
            ((NotificationsView) view).setTransactionsNotificationsEnabled(enabled);
        }
    }

    @Override
    public void setTransactionsNotificationsEnabled(boolean enabled) {
        EnableTransactionsNotificationsCommand command = new EnableTransactionsNotificationsCommand(enabled);

        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (NotificationsView view : z) {
                view.setTransactionsNotificationsEnabled(enabled);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * Carries no argument, so every replay gives the same prompt.
     */
    public class ShowMessageEnableNotificationsCommand extends b.c.a.l.b_2 {

        public ShowMessageEnableNotificationsCommand() {
            super("showMessageEnableNotifications", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((NotificationsView) view).showMessageEnableNotifications();
        }
    }

    @Override
    public void showMessageEnableNotifications() {
        ShowMessageEnableNotificationsCommand command = new ShowMessageEnableNotificationsCommand();

        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (NotificationsView view : z) {
                view.showMessageEnableNotifications();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class EnableBuyNotificationsCommand extends b.c.a.l.b_2 {

        public final boolean enabled;

        public EnableBuyNotificationsCommand(boolean enabled) {
            super("enableBuyNotifications", OneExecutionStateStrategy.class);

            this.enabled = enabled;
        }

        @Override
        public void a(b.c.a.f view) {
            ((NotificationsView) view).setBuyNotificationsEnabled(enabled);
        }
    }

    @Override
    public void setBuyNotificationsEnabled(boolean enabled) {
        EnableBuyNotificationsCommand command = new EnableBuyNotificationsCommand(enabled);

        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (NotificationsView view : z) {
                view.setBuyNotificationsEnabled(enabled);
            }

            mViewCommands.afterApply(command);
        }
    }
}
