/*
 * Implements SettingsView by passing each call on to every SettingsView in z while also packaging
 * the call as a command object. Each public method follows one pattern: build a new command
 * holding the arguments, hand it to y, loop over z, and hand it to y once more only if z had
 * views. The nested command classes each fix a tag string and a Moxy strategy class in their
 * constructor. Their a method repeats the same SettingsView call on a single target with the
 * stored arguments, so the call can be run on a target other than those in z.
 */
package app.settings.general;

import app.wallet.auth.DailyLimit;
import app.wallet.model2.FiatCurrency;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import java.util.Set;

// Each call is handed to the view state's strategy before it reaches the attached views,
// and handed to it again once all attached views have run it.
public class SettingsViewDispatcher extends b.c.a.l.a<SettingsView> implements SettingsView {

    /**
     * Every public method in this class repeats the steps traced here for showChangePinView; only
     * the command class, its arguments and the view method change.
     */
    @Override
    public void showChangePinView() {
        // A new command is built on every call, even though it carries no arguments, and that same
        // instance goes to both y.a(...) calls below.
        ChangePinViewCommand changePinViewCommand = new ChangePinViewCommand();

        // This first hand-off happens whether or not any view is present, so y sees the command
        // even when z is null or empty.
        this.y.a(changePinViewCommand).a(this.y.a_6, changePinViewCommand);

        // The null check comes before isEmpty() so a null z does not throw; when either case
        // holds, the loop and the second hand-off are both skipped, leaving only the first call on
        // y.
        if (this.z != null && !this.z.isEmpty()) {
            // Views run in z's iteration order, each getting the same call; if one view throws,
            // the rest are not called and the second hand-off below never runs.
            for (SettingsView view : this.z) {
                view.showChangePinView();
            }

            // This second call uses b instead of a and is reached only after every view in z has
            // returned; y.a(command) is evaluated again here rather than reused from above.
            this.y.a(changePinViewCommand).b(this.y.a_6, changePinViewCommand);
        }
    }

    /**
     * The boolean is captured in FaceIdStateCommand before any view sees it, so any later run of
     * that command's a method passes the same true or false the views got here.
     */
    @Override
    public void setFaceIdState(boolean faceIdEnabled) {
        FaceIdStateCommand faceIdStateCommand = new FaceIdStateCommand(faceIdEnabled);

        this.y.a(faceIdStateCommand).a(this.y.a_6, faceIdStateCommand);

        if (this.z != null && !this.z.isEmpty()) {
            for (SettingsView view : this.z) {
                view.setFaceIdState(faceIdEnabled);
            }

            this.y.a(faceIdStateCommand).b(this.y.a_6, faceIdStateCommand);
        }
    }

    /**
     * There are no arguments, so WalletCurrencyViewCommand stores nothing and each view receives a
     * bare call.
     */
    @Override
    public void showWalletCurrencyView() {
        WalletCurrencyViewCommand walletCurrencyViewCommand = new WalletCurrencyViewCommand();

        this.y.a(walletCurrencyViewCommand).a(this.y.a_6, walletCurrencyViewCommand);

        if (this.z != null && !this.z.isEmpty()) {
            for (SettingsView view : this.z) {
                view.showWalletCurrencyView();
            }

            this.y.a(walletCurrencyViewCommand).b(this.y.a_6, walletCurrencyViewCommand);
        }
    }

    @Override
    public void showChangePinTitle() {
        ChangePinTitleCommand changePinTitleCommand = new ChangePinTitleCommand();

        this.y.a(changePinTitleCommand).a(this.y.a_6, changePinTitleCommand);

        if (this.z != null && !this.z.isEmpty()) {
            for (SettingsView view : this.z) {
                view.showChangePinTitle();
            }

            this.y.a(changePinTitleCommand).b(this.y.a_6, changePinTitleCommand);
        }
    }

    /**
     * The dispatch code matches showChangePinView, but HideBiometricOptionsCommand is constructed
     * with AddToEndStrategy, so both y hand-offs here pass a command carrying a different strategy
     * class.
     */
    @Override
    public void hideBiometricOptions() {
        HideBiometricOptionsCommand hideBiometricOptionsCommand = new HideBiometricOptionsCommand();

        this.y.a(hideBiometricOptionsCommand).a(this.y.a_6, hideBiometricOptionsCommand);

        if (this.z != null && !this.z.isEmpty()) {
            for (SettingsView view : this.z) {
                view.hideBiometricOptions();
            }

            this.y.a(hideBiometricOptionsCommand).b(this.y.a_6, hideBiometricOptionsCommand);
        }
    }

    @Override
    public void showNotificationsView() {
        NotificationsViewCommand notificationsViewCommand = new NotificationsViewCommand();

        this.y.a(notificationsViewCommand).a(this.y.a_6, notificationsViewCommand);

        if (this.z != null && !this.z.isEmpty()) {
            for (SettingsView view : this.z) {
                view.showNotificationsView();
            }

            this.y.a(notificationsViewCommand).b(this.y.a_6, notificationsViewCommand);
        }
    }

    /**
     * Both arguments go unchanged to each view in z and into LimitsViewCommand, which keeps the
     * currency in a field named source; nothing here checks either argument for null.
     */
    @Override
    public void showLimitsView(DailyLimit dailyLimits, FiatCurrency currency) {
        LimitsViewCommand limitsViewCommand = new LimitsViewCommand(dailyLimits, currency);

        this.y.a(limitsViewCommand).a(this.y.a_6, limitsViewCommand);

        if (this.z != null && !this.z.isEmpty()) {
            for (SettingsView view : this.z) {
                view.showLimitsView(dailyLimits, currency);
            }

            this.y.a(limitsViewCommand).b(this.y.a_6, limitsViewCommand);
        }
    }

    /**
     * Works like setFaceIdState: the boolean is fixed in FingerprintStateCommand at construction
     * and also passed directly to each view in z.
     */
    @Override
    public void setFingerprintState(boolean fingerprintEnabled) {
        FingerprintStateCommand fingerprintStateCommand = new FingerprintStateCommand(fingerprintEnabled);

        this.y.a(fingerprintStateCommand).a(this.y.a_6, fingerprintStateCommand);

        if (this.z != null && !this.z.isEmpty()) {
            for (SettingsView view : this.z) {
                view.setFingerprintState(fingerprintEnabled);
            }

            this.y.a(fingerprintStateCommand).b(this.y.a_6, fingerprintStateCommand);
        }
    }

    @Override
    public void showChangePasswordTitle() {
        ChangePasswordTitleCommand changePasswordTitleCommand = new ChangePasswordTitleCommand();

        this.y.a(changePasswordTitleCommand).a(this.y.a_6, changePasswordTitleCommand);

        if (this.z != null && !this.z.isEmpty()) {
            for (SettingsView view : this.z) {
                view.showChangePasswordTitle();
            }

            this.y.a(changePasswordTitleCommand).b(this.y.a_6, changePasswordTitleCommand);
        }
    }

    /**
     * walletId is forwarded without a null or empty check, both to each view and into
     * WalletIdCommand.
     */
    @Override
    public void showWalletId(String walletId) {
        WalletIdCommand walletIdCommand = new WalletIdCommand(walletId);

        this.y.a(walletIdCommand).a(this.y.a_6, walletIdCommand);

        if (this.z != null && !this.z.isEmpty()) {
            for (SettingsView view : this.z) {
                view.showWalletId(walletId);
            }

            this.y.a(walletIdCommand).b(this.y.a_6, walletIdCommand);
        }
    }

    /**
     * Paired with showBackupNotification below; each builds its own command class with its own
     * tag, and both use OneExecutionStateStrategy.
     */
    @Override
    public void hideBackupNotification() {
        HideBackupNotificationCommand hideBackupNotificationCommand = new HideBackupNotificationCommand();

        this.y.a(hideBackupNotificationCommand).a(this.y.a_6, hideBackupNotificationCommand);

        if (this.z != null && !this.z.isEmpty()) {
            for (SettingsView view : this.z) {
                view.hideBackupNotification();
            }

            this.y.a(hideBackupNotificationCommand).b(this.y.a_6, hideBackupNotificationCommand);
        }
    }

    @Override
    public void showBackupNotification() {
        ShowBackupNotificationCommand showBackupNotificationCommand = new ShowBackupNotificationCommand();

        this.y.a(showBackupNotificationCommand).a(this.y.a_6, showBackupNotificationCommand);

        if (this.z != null && !this.z.isEmpty()) {
            for (SettingsView view : this.z) {
                view.showBackupNotification();
            }

            this.y.a(showBackupNotificationCommand).b(this.y.a_6, showBackupNotificationCommand);
        }
    }

    /**
     * Builds a PinForLimitsCommand, which carries no limit values; showLimitsView is the method
     * that passes DailyLimit and FiatCurrency.
     */
    @Override
    public void showPinForLimits() {
        PinForLimitsCommand pinForLimitsCommand = new PinForLimitsCommand();

        this.y.a(pinForLimitsCommand).a(this.y.a_6, pinForLimitsCommand);

        if (this.z != null && !this.z.isEmpty()) {
            for (SettingsView view : this.z) {
                view.showPinForLimits();
            }

            this.y.a(pinForLimitsCommand).b(this.y.a_6, pinForLimitsCommand);
        }
    }

    @Override
    public void showBackupWalletView() {
        BackupWalletViewCommand backupWalletViewCommand = new BackupWalletViewCommand();

        this.y.a(backupWalletViewCommand).a(this.y.a_6, backupWalletViewCommand);

        if (this.z != null && !this.z.isEmpty()) {
            for (SettingsView view : this.z) {
                view.showBackupWalletView();
            }

            this.y.a(backupWalletViewCommand).b(this.y.a_6, backupWalletViewCommand);
        }
    }

    /**
     * currency here is a plain String, unlike the FiatCurrency passed to showLimitsView, and it is
     * stored as is in BalanceCurrencyCommand.
     */
    @Override
    public void showBalanceCurrency(String currency) {
        BalanceCurrencyCommand balanceCurrencyCommand = new BalanceCurrencyCommand(currency);

        this.y.a(balanceCurrencyCommand).a(this.y.a_6, balanceCurrencyCommand);

        if (this.z != null && !this.z.isEmpty()) {
            for (SettingsView view : this.z) {
                view.showBalanceCurrency(currency);
            }

            this.y.a(balanceCurrencyCommand).b(this.y.a_6, balanceCurrencyCommand);
        }
    }

    /**
     * Any new SettingsView method needs a dispatch method here following this same pattern, or
     * this class will no longer compile, plus a matching command class below if the call is to be
     * packaged like the others.
     */
    @Override
    public void showAddressesView() {
        AddressesViewCommand addressesViewCommand = new AddressesViewCommand();

        this.y.a(addressesViewCommand).a(this.y.a_6, addressesViewCommand);

        if (this.z != null && !this.z.isEmpty()) {
            for (SettingsView view : this.z) {
                view.showAddressesView();
            }

            this.y.a(addressesViewCommand).b(this.y.a_6, addressesViewCommand);
        }
    }

    /**
     * Each command class passes its tag and strategy class to the b_2 superclass and overrides a
     * to cast the target to SettingsView, so a target of any other type makes the cast throw
     * ClassCastException. These are non-static inner classes, so every command instance also holds
     * a reference to the enclosing dispatcher.
     */
    public class ChangePinTitleCommand extends b.c.a.l.b_2 {

        public ChangePinTitleCommand() {
            // The dispatcher methods call the view method directly in their loop, so neither this
            // tag nor the a method below plays any part in reaching the views in z.
            super("showChangePinTitle", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SettingsView) target).showChangePinTitle();
        }
    }

    public class ChangePasswordTitleCommand extends b.c.a.l.b_2 {

        public ChangePasswordTitleCommand() {
            super("showChangePasswordTitle", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SettingsView) target).showChangePasswordTitle();
        }
    }

    public class PinForLimitsCommand extends b.c.a.l.b_2 {

        public PinForLimitsCommand() {
            super("showPinForLimits", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SettingsView) target).showPinForLimits();
        }
    }

    public class LimitsViewCommand extends b.c.a.l.b_2 {
        /**
         * limits and source are final and set once in the constructor, so every run of a passes
         * the same values the dispatcher received.
         */
        public final DailyLimit limits;
        public final FiatCurrency source;

        public LimitsViewCommand(DailyLimit limits, FiatCurrency source) {
            super("showLimitsView", OneExecutionStateStrategy.class);

            this.limits = limits;
            this.source = source;
        }

        /**
         * Hands over the stored fields in constructor order: limits first, then source as the
         * currency argument.
         */
        @Override
        public void a(b.c.a.f target) {
            ((SettingsView) target).showLimitsView(this.limits, this.source);
        }
    }

    public class NotificationsViewCommand extends b.c.a.l.b_2 {

        public NotificationsViewCommand() {
            super("showNotificationsView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SettingsView) target).showNotificationsView();
        }
    }

    public class HideBackupNotificationCommand extends b.c.a.l.b_2 {

        public HideBackupNotificationCommand() {
            super("hideBackupNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SettingsView) target).hideBackupNotification();
        }
    }

    public class ShowBackupNotificationCommand extends b.c.a.l.b_2 {

        public ShowBackupNotificationCommand() {
            super("showBackupNotification", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SettingsView) target).showBackupNotification();
        }
    }

    public class AddressesViewCommand extends b.c.a.l.b_2 {

        public AddressesViewCommand() {
            super("showAddressesView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SettingsView) target).showAddressesView();
        }
    }

    public class WalletCurrencyViewCommand extends b.c.a.l.b_2 {

        public WalletCurrencyViewCommand() {
            super("showWalletCurrencyView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SettingsView) target).showWalletCurrencyView();
        }
    }

    public class BackupWalletViewCommand extends b.c.a.l.b_2 {

        public BackupWalletViewCommand() {
            super("showBackupWalletView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SettingsView) target).showBackupWalletView();
        }
    }

    public class ChangePinViewCommand extends b.c.a.l.b_2 {

        public ChangePinViewCommand() {
            super("showChangePinView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SettingsView) target).showChangePinView();
        }
    }

    public class WalletIdCommand extends b.c.a.l.b_2 {
        /**
         * Holds the wallet id string exactly as it was passed to showWalletId, null included.
         */
        public final String walletId;

        public WalletIdCommand(String walletId) {
            // From here on, the commands pass AddToEndStrategy.class, while the commands above pass
            // OneExecutionStateStrategy.class. The choice is fixed per command class when it is constructed.
            super("showWalletId", AddToEndStrategy.class);

            this.walletId = walletId;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SettingsView) target).showWalletId(this.walletId);
        }
    }

    public class BalanceCurrencyCommand extends b.c.a.l.b_2 {
        public final String currency;

        public BalanceCurrencyCommand(String currency) {
            super("showBalanceCurrency", AddToEndStrategy.class);

            this.currency = currency;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SettingsView) target).showBalanceCurrency(this.currency);
        }
    }

    public class HideBiometricOptionsCommand extends b.c.a.l.b_2 {

        /**
         * Uses AddToEndStrategy like the wallet id and balance currency commands, unlike the other
         * argument-free commands above, which use OneExecutionStateStrategy.
         */
        public HideBiometricOptionsCommand() {
            super("hideBiometricOptions", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SettingsView) target).hideBiometricOptions();
        }
    }

    public class FaceIdStateCommand extends b.c.a.l.b_2 {
        public final boolean faceIdEnabled;

        public FaceIdStateCommand(boolean faceIdEnabled) {
            // The tag given here is showFaceIdState while a calls setFaceIdState, so for this
            // command the tag and the view method name differ.
            super("showFaceIdState", AddToEndStrategy.class);

            this.faceIdEnabled = faceIdEnabled;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SettingsView) target).setFaceIdState(this.faceIdEnabled);
        }
    }

    public class FingerprintStateCommand extends b.c.a.l.b_2 {
        public final boolean fingerprintEnabled;

        public FingerprintStateCommand(boolean fingerprintEnabled) {
            // As with FaceIdStateCommand, the tag showFingerprintState differs from
            // setFingerprintState, the method that a invokes.
            super("showFingerprintState", AddToEndStrategy.class);

            this.fingerprintEnabled = fingerprintEnabled;
        }

        /**
         * Passes the primitive boolean stored at construction, which cannot be null.
         */
        @Override
        public void a(b.c.a.f target) {
            ((SettingsView) target).setFingerprintState(this.fingerprintEnabled);
        }
    }
}
