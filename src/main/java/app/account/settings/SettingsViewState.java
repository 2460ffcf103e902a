/*
 * Sits between the presenter and the settings screen. Each of the nine SettingsView calls is
 * wrapped in a named command and offered to mViewCommands. The call then goes to each SettingsView
 * in z when z is non-empty. A command's a method repeats the same call on a given view, so
 * mViewCommands can apply a held command to a view later. All nine commands use the one-execution
 * strategy, so Moxy delivers each of them once instead of keeping it for every later attach.
 */
package app.account.settings;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class SettingsViewState extends b.c.a.l.a<SettingsView> implements SettingsView {

    /**
     * The tag passed to the base constructor matches the SettingsView method name, and a casts the
     * view back to SettingsView before repeating the call.
     */
    public class ShowEosWalletSettingsCommand extends b.c.a.l.b_2 {

        public ShowEosWalletSettingsCommand() {
            super("showEosWalletSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SettingsView)view).showEosWalletSettings();
        }
    }

    /**
     * beforeApply runs even when z is null or empty, but afterApply runs only after at least one
     * view has received the call. With no view present, the command has been offered to
     * mViewCommands without the matching afterApply.
     */
    @Override
    public void showEosWalletSettings() {
        ShowEosWalletSettingsCommand command = new ShowEosWalletSettingsCommand();
        mViewCommands.beforeApply(command);
        // The null check has to come first, because iterating a null z would throw before
        // afterApply.
        if (z != null && !z.isEmpty()) {
            for (SettingsView targetObject : z) {
                targetObject.showEosWalletSettings();
            }
            mViewCommands.afterApply(command);
        }
    }


    /**
     * Repeats hideEosSettings, the call that EosWalletsConsumer makes for an empty list and
     * ErrorConsumer makes on failure.
     */
    public class HideEosSettingsCommand extends b.c.a.l.b_2 {

        public HideEosSettingsCommand() {
            super("hideEosSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SettingsView)view).hideEosSettings();
        }
    }

    /**
     * A new command object is built on every call, so two hides in a row each pass through
     * beforeApply separately.
     */
    @Override
    public void hideEosSettings() {

        HideEosSettingsCommand command = new HideEosSettingsCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SettingsView targetObject : z) {
                targetObject.hideEosSettings();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Repeats showAboutView on the view handed to a.
     */
    public class ShowAboutViewCommand extends b.c.a.l.b_2 {

        public ShowAboutViewCommand() {
            super("showAboutView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SettingsView)view).showAboutView();
        }
    }

    /**
     * Follows the same order as the others: the command goes to beforeApply, each view in z gets
     * the call, then afterApply runs.
     */
    @Override
    public void showAboutView() {
        ShowAboutViewCommand command = new ShowAboutViewCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SettingsView targetObject : z) {
                targetObject.showAboutView();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * SettingsPresenter.attachView sends this when its backup check reports that a backup is
     * needed.
     */
    public class ShowGeneralSettingsNotificationCommand extends b.c.a.l.b_2 {

        public ShowGeneralSettingsNotificationCommand() {
            super("showGeneralSettingsNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SettingsView)view).showGeneralSettingsNotification();
        }
    }

    /**
     * Paired with hideGeneralSettingsNotification, and exactly one of the two is called on each
     * attach.
     */
    @Override
    public void showGeneralSettingsNotification() {

        ShowGeneralSettingsNotificationCommand command = new ShowGeneralSettingsNotificationCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SettingsView targetObject : z) {
                targetObject.showGeneralSettingsNotification();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Repeats showLogoutView on the view handed to a.
     */
    public class ShowLogoutViewCommand extends b.c.a.l.b_2 {

        public ShowLogoutViewCommand() {
            super("showLogoutView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SettingsView)view).showLogoutView();
        }
    }

    @Override
    public void showLogoutView() {

        ShowLogoutViewCommand command = new ShowLogoutViewCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SettingsView targetObject : z) {
                targetObject.showLogoutView();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Repeats showGeneralSettingsView on the view handed to a.
     */
    public class ShowGeneralSettingsViewCommand extends b.c.a.l.b_2 {

        public ShowGeneralSettingsViewCommand() {
            super("showGeneralSettingsView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SettingsView)view).showGeneralSettingsView();
        }
    }

    @Override
    public void showGeneralSettingsView() {

        ShowGeneralSettingsViewCommand command = new ShowGeneralSettingsViewCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SettingsView targetObject : z) {
                targetObject.showGeneralSettingsView();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * SettingsPresenter.attachView sends this when no backup is needed.
     */
    public class HideGeneralSettingsNotificationCommand extends b.c.a.l.b_2 {

        public HideGeneralSettingsNotificationCommand() {
            super("hideGeneralSettingsNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SettingsView)view).hideGeneralSettingsNotification();
        }
    }

    @Override
    public void hideGeneralSettingsNotification() {

        HideGeneralSettingsNotificationCommand command = new HideGeneralSettingsNotificationCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SettingsView targetObject : z) {
                targetObject.hideGeneralSettingsNotification();
            }
            mViewCommands.afterApply(command);
        }

    }

    /**
     * Repeats showPromoView on the view handed to a.
     */
    public class ShowPromoViewCommand extends b.c.a.l.b_2 {

        public ShowPromoViewCommand() {
            super("showPromoView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SettingsView)view).showPromoView();
        }
    }

    @Override
    public void showPromoView() {

        ShowPromoViewCommand command = new ShowPromoViewCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SettingsView targetObject : z) {
                targetObject.showPromoView();
            }
            mViewCommands.afterApply(command);
        }

    }

    /**
     * EosWalletsConsumer sends this for a non-empty wallet list.
     */
    public class ShowEosSettingsCommand extends b.c.a.l.b_2 {

        public ShowEosSettingsCommand() {
            super("showEosSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SettingsView)view).showEosSettings();
        }
    }

    @Override
    public void showEosSettings() {

        ShowEosSettingsCommand command = new ShowEosSettingsCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SettingsView targetObject : z) {
                targetObject.showEosSettings();
            }
            mViewCommands.afterApply(command);
        }

    }
}
