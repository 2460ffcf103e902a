package app.settings.general;

import app.wallet.auth.DailyLimit;
import app.wallet.model2.FiatCurrency;
import java.util.Set;

// Each call is handed to the view state's strategy before it reaches the attached views,
// and handed to it again once all attached views have run it.
public class SettingsViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<SettingsView> implements SettingsView {

    /**
     * Every override below follows the same steps. A new SettingsView method needs the same steps,
     * in the same order, plus its own command class.
     */
    @Override
    public void showChangePinView() {
        // A new command is built on each call and holds this call's arguments, so two calls never
        // share a command.
        ChangePinViewCommand changePinViewCommand = new ChangePinViewCommand();

        // This first hand-off runs on every call, even when no view is attached.
        this.mViewCommands.beforeApply(changePinViewCommand);

        // The loop and the second hand-off run only when z is non-null and non-empty. With no
        // attached view, the command is handed over once and never handed over again.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (SettingsView view : this.mViews) {
                view.showChangePinView();
            }

            // This runs only after every view in z has returned. An exception thrown by a view
            // propagates out of this method and skips this step.
            this.mViewCommands.afterApply(changePinViewCommand);
        }
    }

    @Override
    public void setFaceIdState(boolean faceIdEnabled) {
        FaceIdStateCommand faceIdStateCommand = new FaceIdStateCommand(faceIdEnabled);

        this.mViewCommands.beforeApply(faceIdStateCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (SettingsView view : this.mViews) {
                view.setFaceIdState(faceIdEnabled);
            }

            this.mViewCommands.afterApply(faceIdStateCommand);
        }
    }

    @Override
    public void showWalletCurrencyView() {
        WalletCurrencyViewCommand walletCurrencyViewCommand = new WalletCurrencyViewCommand();

        this.mViewCommands.beforeApply(walletCurrencyViewCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (SettingsView view : this.mViews) {
                view.showWalletCurrencyView();
            }

            this.mViewCommands.afterApply(walletCurrencyViewCommand);
        }
    }

    @Override
    public void showChangePinTitle() {
        ChangePinTitleCommand changePinTitleCommand = new ChangePinTitleCommand();

        this.mViewCommands.beforeApply(changePinTitleCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (SettingsView view : this.mViews) {
                view.showChangePinTitle();
            }

            this.mViewCommands.afterApply(changePinTitleCommand);
        }
    }

    @Override
    public void hideBiometricOptions() {
        HideBiometricOptionsCommand hideBiometricOptionsCommand = new HideBiometricOptionsCommand();

        this.mViewCommands.beforeApply(hideBiometricOptionsCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (SettingsView view : this.mViews) {
                view.hideBiometricOptions();
            }

            this.mViewCommands.afterApply(hideBiometricOptionsCommand);
        }
    }

    @Override
    public void showNotificationsView() {
        NotificationsViewCommand notificationsViewCommand = new NotificationsViewCommand();

        this.mViewCommands.beforeApply(notificationsViewCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (SettingsView view : this.mViews) {
                view.showNotificationsView();
            }

            this.mViewCommands.afterApply(notificationsViewCommand);
        }
    }

    @Override
    public void showLimitsView(DailyLimit dailyLimits, FiatCurrency currency) {
        // The command keeps the dailyLimits and currency references as passed, not copies. Later
        // changes to those objects are visible through the command.
        LimitsViewCommand limitsViewCommand = new LimitsViewCommand(dailyLimits, currency);

        this.mViewCommands.beforeApply(limitsViewCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (SettingsView view : this.mViews) {
                view.showLimitsView(dailyLimits, currency);
            }

            this.mViewCommands.afterApply(limitsViewCommand);
        }
    }

    @Override
    public void setFingerprintState(boolean fingerprintEnabled) {
        FingerprintStateCommand fingerprintStateCommand = new FingerprintStateCommand(fingerprintEnabled);

        this.mViewCommands.beforeApply(fingerprintStateCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (SettingsView view : this.mViews) {
                view.setFingerprintState(fingerprintEnabled);
            }

            this.mViewCommands.afterApply(fingerprintStateCommand);
        }
    }

    @Override
    public void showChangePasswordTitle() {
        ChangePasswordTitleCommand changePasswordTitleCommand = new ChangePasswordTitleCommand();

        this.mViewCommands.beforeApply(changePasswordTitleCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (SettingsView view : this.mViews) {
                view.showChangePasswordTitle();
            }

            this.mViewCommands.afterApply(changePasswordTitleCommand);
        }
    }

    @Override
    public void showWalletId(String walletId) {
        WalletIdCommand walletIdCommand = new WalletIdCommand(walletId);

        this.mViewCommands.beforeApply(walletIdCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (SettingsView view : this.mViews) {
                view.showWalletId(walletId);
            }

            this.mViewCommands.afterApply(walletIdCommand);
        }
    }

    @Override
    public void hideBackupNotification() {
        HideBackupNotificationCommand hideBackupNotificationCommand = new HideBackupNotificationCommand();

        this.mViewCommands.beforeApply(hideBackupNotificationCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (SettingsView view : this.mViews) {
                view.hideBackupNotification();
            }

            this.mViewCommands.afterApply(hideBackupNotificationCommand);
        }
    }

    @Override
    public void showBackupNotification() {
        ShowBackupNotificationCommand showBackupNotificationCommand = new ShowBackupNotificationCommand();

        this.mViewCommands.beforeApply(showBackupNotificationCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (SettingsView view : this.mViews) {
                view.showBackupNotification();
            }

            this.mViewCommands.afterApply(showBackupNotificationCommand);
        }
    }

    @Override
    public void showPinForLimits() {
        PinForLimitsCommand pinForLimitsCommand = new PinForLimitsCommand();

        this.mViewCommands.beforeApply(pinForLimitsCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (SettingsView view : this.mViews) {
                view.showPinForLimits();
            }

            this.mViewCommands.afterApply(pinForLimitsCommand);
        }
    }

    @Override
    public void showBackupWalletView() {
        BackupWalletViewCommand backupWalletViewCommand = new BackupWalletViewCommand();

        this.mViewCommands.beforeApply(backupWalletViewCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (SettingsView view : this.mViews) {
                view.showBackupWalletView();
            }

            this.mViewCommands.afterApply(backupWalletViewCommand);
        }
    }

    @Override
    public void showBalanceCurrency(String currency) {
        BalanceCurrencyCommand balanceCurrencyCommand = new BalanceCurrencyCommand(currency);

        this.mViewCommands.beforeApply(balanceCurrencyCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (SettingsView view : this.mViews) {
                view.showBalanceCurrency(currency);
            }

            this.mViewCommands.afterApply(balanceCurrencyCommand);
        }
    }

    @Override
    public void showAddressesView() {
        AddressesViewCommand addressesViewCommand = new AddressesViewCommand();

        this.mViewCommands.beforeApply(addressesViewCommand);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (SettingsView view : this.mViews) {
                view.showAddressesView();
            }

            this.mViewCommands.afterApply(addressesViewCommand);
        }
    }

    /**
     * Replays showChangePinTitle on a target. a(...) casts the target to SettingsView, so a target
     * of any other type throws ClassCastException.
     */
    public class ChangePinTitleCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ChangePinTitleCommand() {
            super("showChangePinTitle", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((SettingsView) target).showChangePinTitle();
        }
    }

    public class ChangePasswordTitleCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ChangePasswordTitleCommand() {
            super("showChangePasswordTitle", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((SettingsView) target).showChangePasswordTitle();
        }
    }

    public class PinForLimitsCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public PinForLimitsCommand() {
            super("showPinForLimits", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((SettingsView) target).showPinForLimits();
        }
    }

    /**
     * Holds both arguments so that a(...) can make the same showLimitsView call later.
     */
    public class LimitsViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * Both fields are final and set only in the constructor, so a(...) always passes the
         * values this command was built with.
         */
        public final DailyLimit limits;
        public final FiatCurrency source;

        public LimitsViewCommand(DailyLimit limits, FiatCurrency source) {
            super("showLimitsView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);

            this.limits = limits;
            this.source = source;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((SettingsView) target).showLimitsView(this.limits, this.source);
        }
    }

    public class NotificationsViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public NotificationsViewCommand() {
            super("showNotificationsView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((SettingsView) target).showNotificationsView();
        }
    }

    public class HideBackupNotificationCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public HideBackupNotificationCommand() {
            super("hideBackupNotification", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((SettingsView) target).hideBackupNotification();
        }
    }

    public class ShowBackupNotificationCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowBackupNotificationCommand() {
            super("showBackupNotification", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((SettingsView) target).showBackupNotification();
        }
    }

    public class AddressesViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public AddressesViewCommand() {
            super("showAddressesView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((SettingsView) target).showAddressesView();
        }
    }

    public class WalletCurrencyViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public WalletCurrencyViewCommand() {
            super("showWalletCurrencyView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((SettingsView) target).showWalletCurrencyView();
        }
    }

    public class BackupWalletViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public BackupWalletViewCommand() {
            super("showBackupWalletView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((SettingsView) target).showBackupWalletView();
        }
    }

    public class ChangePinViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ChangePinViewCommand() {
            super("showChangePinView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((SettingsView) target).showChangePinView();
        }
    }

    /**
     * Replays showWalletId with the id captured at construction. A null id is stored and passed
     * through unchanged.
     */
    public class WalletIdCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String walletId;

        public WalletIdCommand(String walletId) {
            // From here on, the commands pass b.c.a.l.d.b_2.class, while the commands above pass
            // b.c.a.l.d.c.class. The choice is fixed per command class when it is constructed.
            super("showWalletId", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

            this.walletId = walletId;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((SettingsView) target).showWalletId(this.walletId);
        }
    }

    /**
     * Replays showBalanceCurrency with the string captured at construction. A null string is
     * passed through unchanged.
     */
    public class BalanceCurrencyCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String currency;

        public BalanceCurrencyCommand(String currency) {
            super("showBalanceCurrency", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

            this.currency = currency;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((SettingsView) target).showBalanceCurrency(this.currency);
        }
    }

    /**
     * Carries no arguments, so any two instances make the same call on a target.
     */
    public class HideBiometricOptionsCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public HideBiometricOptionsCommand() {
            super("hideBiometricOptions", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((SettingsView) target).hideBiometricOptions();
        }
    }

    public class FaceIdStateCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * Captured when the command is built, so a(...) applies the state from the call that
         * created it, whatever the current setting is.
         */
        public final boolean faceIdEnabled;

        public FaceIdStateCommand(boolean faceIdEnabled) {
            // The tag string is "showFaceIdState" while a(...) calls setFaceIdState. Anything
            // matching commands by tag must use this string.
            super("showFaceIdState", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

            this.faceIdEnabled = faceIdEnabled;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((SettingsView) target).setFaceIdState(this.faceIdEnabled);
        }
    }

    public class FingerprintStateCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final boolean fingerprintEnabled;

        public FingerprintStateCommand(boolean fingerprintEnabled) {
            // The tag string is "showFingerprintState" while a(...) calls setFingerprintState.
            // Anything matching commands by tag must use this string.
            super("showFingerprintState", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);

            this.fingerprintEnabled = fingerprintEnabled;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((SettingsView) target).setFingerprintState(this.fingerprintEnabled);
        }
    }
}
