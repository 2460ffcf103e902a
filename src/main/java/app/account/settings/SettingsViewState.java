package app.account.settings;

/**
 * Each SettingsView method here creates a new command, passes it to y, and then calls the same
 * method on every view in z. When z is null or empty, no view is called and only the first y call
 * happens.
 */
public class SettingsViewState extends com.arellomobile.mvp.viewstate.MvpViewState<SettingsView> implements SettingsView {

    /**
     * Not the same as ShowEosSettingsCommand. Each has its own name string and view method.
     */
    public class ShowEosWalletSettingsCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowEosWalletSettingsCommand() {
            // Every command in this class passes the same second argument. A new command should
            // follow the same pattern.
            super("showEosWalletSettings", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        /**
         * Replays the call on a view that must be a SettingsView, or the cast throws.
         */
        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((SettingsView)view).showEosWalletSettings();
        }
    }

    @Override
    public void showEosWalletSettings() {
        ShowEosWalletSettingsCommand command = new ShowEosWalletSettingsCommand();
        // The command goes to y before any view is reached, so it is passed on even with no views
        // present.
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SettingsView targetObject : mViews) {
                targetObject.showEosWalletSettings();
            }
            // This runs only after at least one view has received the call.
            mViewCommands.afterApply(command);
        }
    }


    /**
     * The hide counterpart of ShowEosSettingsCommand, with its own name string.
     */
    public class HideEosSettingsCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public HideEosSettingsCommand() {
            super("hideEosSettings", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((SettingsView)view).hideEosSettings();
        }
    }

    @Override
    public void hideEosSettings() {

        // A new command object is made on every call, so repeated calls never share an instance.
        HideEosSettingsCommand command = new HideEosSettingsCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SettingsView targetObject : mViews) {
                targetObject.hideEosSettings();
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowAboutViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowAboutViewCommand() {
            super("showAboutView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((SettingsView)view).showAboutView();
        }
    }

    @Override
    public void showAboutView() {
        ShowAboutViewCommand command = new ShowAboutViewCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SettingsView targetObject : mViews) {
                targetObject.showAboutView();
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowGeneralSettingsNotificationCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowGeneralSettingsNotificationCommand() {
            super("showGeneralSettingsNotification", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((SettingsView)view).showGeneralSettingsNotification();
        }
    }

    @Override
    public void showGeneralSettingsNotification() {

        ShowGeneralSettingsNotificationCommand command = new ShowGeneralSettingsNotificationCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SettingsView targetObject : mViews) {
                targetObject.showGeneralSettingsNotification();
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowLogoutViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowLogoutViewCommand() {
            super("showLogoutView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((SettingsView)view).showLogoutView();
        }
    }

    @Override
    public void showLogoutView() {

        ShowLogoutViewCommand command = new ShowLogoutViewCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SettingsView targetObject : mViews) {
                targetObject.showLogoutView();
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowGeneralSettingsViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowGeneralSettingsViewCommand() {
            super("showGeneralSettingsView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((SettingsView)view).showGeneralSettingsView();
        }
    }

    @Override
    public void showGeneralSettingsView() {

        ShowGeneralSettingsViewCommand command = new ShowGeneralSettingsViewCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SettingsView targetObject : mViews) {
                targetObject.showGeneralSettingsView();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Pairs with ShowGeneralSettingsNotificationCommand, which SettingsPresenter chooses between
     * on attach.
     */
    public class HideGeneralSettingsNotificationCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public HideGeneralSettingsNotificationCommand() {
            super("hideGeneralSettingsNotification", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((SettingsView)view).hideGeneralSettingsNotification();
        }
    }

    @Override
    public void hideGeneralSettingsNotification() {

        HideGeneralSettingsNotificationCommand command = new HideGeneralSettingsNotificationCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SettingsView targetObject : mViews) {
                targetObject.hideGeneralSettingsNotification();
            }
            mViewCommands.afterApply(command);
        }

    }

    public class ShowPromoViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowPromoViewCommand() {
            super("showPromoView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((SettingsView)view).showPromoView();
        }
    }

    @Override
    public void showPromoView() {

        ShowPromoViewCommand command = new ShowPromoViewCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SettingsView targetObject : mViews) {
                targetObject.showPromoView();
            }
            mViewCommands.afterApply(command);
        }

    }

    public class ShowEosSettingsCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowEosSettingsCommand() {
            super("showEosSettings", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((SettingsView)view).showEosSettings();
        }
    }

    /**
     * Not showEosWalletSettings, which is a separate command with a separate name.
     */
    @Override
    public void showEosSettings() {

        ShowEosSettingsCommand command = new ShowEosSettingsCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (SettingsView targetObject : mViews) {
                targetObject.showEosSettings();
            }
            mViewCommands.afterApply(command);
        }

    }
}
