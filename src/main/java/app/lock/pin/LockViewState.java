package app.lock.pin;

import app.lock.mode.WalletEvent;
import app.di2.f;
import b.c.a.l.a;
import b.c.a.l.b_2;

/**
 * Sits between callers and every attached LockView. Each method wraps its call in a command and
 * passes it to y once before the call reaches the views in z, and once after. Every method has the
 * same three steps, so a new LockView method needs a command class below and an override built the
 * same way.
 */
public class LockViewState extends a<LockView> implements LockView {



    @Override
    public void showCreatePasswordTitle() {
        ShowCreatePasswordTitleCommand command = new ShowCreatePasswordTitleCommand();
        // This call runs whether or not a view is attached. When z is null or empty, the method
        // ends after this line and nothing is forwarded.
        y.a(command).a(y.a_6, command);

        // Null and empty are both treated as no attached views. Each view in z receives the call,
        // in the order z iterates.
        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showCreatePasswordTitle();
            }

            // This runs only after every view has received the call, and is skipped when no view
            // is attached. Moving it above the loop, or out of the if, changes when it happens
            // relative to the views.
            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showErrorLongPassword() {
        ShowLongPasswordErrorCommand command = new ShowLongPasswordErrorCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showErrorLongPassword();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showErrorWrongPassword() {
        ShowWrongPasswordErrorCommand command = new ShowWrongPasswordErrorCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showErrorWrongPassword();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void lockInput(boolean disable) {
        // The command stores disable, so calling its a method later applies the same value that
        // the views receive now.
        LockInputCommand command = new LockInputCommand(disable);
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.lockInput(disable);
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showPasswordValid() {
        ShowPasswordValidCommand command = new ShowPasswordValidCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showPasswordValid();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showEnterPasswordTitle() {
        ShowEnterPasswordTitleCommand command = new ShowEnterPasswordTitleCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showEnterPasswordTitle();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showLockTimeout() {
        ShowLockTimeoutCommand command = new ShowLockTimeoutCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showLockTimeout();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showErrorPasswordDoNotMatch() {
        ShowDoNotMatchErrorCommand command = new ShowDoNotMatchErrorCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showErrorPasswordDoNotMatch();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showEnterCurrentPasswordTitle() {
        ShowCurrentPasswordTitleCommand command = new ShowCurrentPasswordTitleCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showEnterCurrentPasswordTitle();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showLogoutView() {
        ShowLogoutCommand command = new ShowLogoutCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showLogoutView();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showErrorEmptyPassword() {
        ShowEmptyPasswordErrorCommand command = new ShowEmptyPasswordErrorCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showErrorEmptyPassword();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showBiometricsView() {
        ShowBiometricsCommand command = new ShowBiometricsCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showBiometricsView();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void allowViewClose(boolean allow) {
        // allow is stored in the command, so the same value is forwarded now and applied again
        // whenever the command's a method runs.
        AllowViewCloseCommand command = new AllowViewCloseCommand(allow);
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.allowViewClose(allow);
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showLockOptionsButton(boolean show) {
        ShowLockOptionsButtonCommand command = new ShowLockOptionsButtonCommand(show);
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showLockOptionsButton(show);
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void clearPasswordField() {
        ClearPasswordFieldCommand command = new ClearPasswordFieldCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.clearPasswordField();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showPasswordCreated() {
        ShowPasswordCreatedCommand command = new ShowPasswordCreatedCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showPasswordCreated();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showPasswordHint(boolean allow) {
        ShowPasswordHintCommand command = new ShowPasswordHintCommand(allow);
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showPasswordHint(allow);
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showLogoutButton(boolean allow) {
        ShowLogoutButtonCommand command = new ShowLogoutButtonCommand(allow);
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showLogoutButton(allow);
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showRepeatYourPasswordTitle() {
        ShowRepeatPasswordTitleCommand command = new ShowRepeatPasswordTitleCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showRepeatYourPasswordTitle();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showPasswordChangedSuccessTitle() {
        ShowPasswordChangedTitleCommand command = new ShowPasswordChangedTitleCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showPasswordChangedSuccessTitle();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showSendLimitTitle() {
        ShowSendLimitTitleCommand command = new ShowSendLimitTitleCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showSendLimitTitle();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showLockOptionsView() {
        ShowLockOptionsCommand command = new ShowLockOptionsCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showLockOptionsView();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showErrorShortPassword() {
        ShowShortPasswordErrorCommand command = new ShowShortPasswordErrorCommand();
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showErrorShortPassword();
            }

            y.a(command).b(y.a_6, command);
        }
    }

    @Override
    public void showBiometricOptions(WalletEvent walletEvent) {
        // The same WalletEvent reference goes to the command and to every view. A null is passed
        // on unchanged.
        ShowBiometricOptionsCommand command = new ShowBiometricOptionsCommand(walletEvent);
        y.a(command).a(y.a_6, command);

        if (this.z != null && !this.z.isEmpty()) {
            for (LockView children : this.z) {
                children.showBiometricOptions(walletEvent);
            }

            y.a(command).b(y.a_6, command);
        }
    }

    /**
     * Each command pairs a LockView method name with one of two class tokens. Its a method repeats
     * that call on the object it is given. The name string is always the interface method name,
     * even where the class name differs.
     */
    public class ShowCreatePasswordTitleCommand extends b_2 {
        public ShowCreatePasswordTitleCommand() {
            super("showCreatePasswordTitle", b.c.a.l.d.b_2.class);
        }

        /**
         * The cast throws ClassCastException for anything that is not a LockView. The same holds
         * for every command in this class.
         */
        @Override
        public void a(f viewBase) {
            ((LockView) viewBase).showCreatePasswordTitle();
        }
    }

    public class ShowEnterPasswordTitleCommand extends b_2 {
        public ShowEnterPasswordTitleCommand() {
            super("showEnterPasswordTitle", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(f viewBase) {
            ((LockView) viewBase).showEnterPasswordTitle();
        }
    }

    public class ShowCurrentPasswordTitleCommand extends b_2 {
        public ShowCurrentPasswordTitleCommand() {
            // The name is showEnterCurrentPasswordTitle, not a form of the class name. A command
            // with a name that matches no LockView method would not line up with the method it
            // calls.
            super("showEnterCurrentPasswordTitle", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(f viewBase) {
            ((LockView) viewBase).showEnterCurrentPasswordTitle();
        }
    }

    public class ShowRepeatPasswordTitleCommand extends b_2 {
        public ShowRepeatPasswordTitleCommand() {
            super("showRepeatYourPasswordTitle", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(f viewBase) {
            ((LockView) viewBase).showRepeatYourPasswordTitle();
        }
    }

    public class ShowPasswordChangedTitleCommand extends b_2 {
        public ShowPasswordChangedTitleCommand() {
            // Unlike the other title commands, which pass b.c.a.l.d.b_2.class, this one passes
            // b.c.a.l.d.c.class, the same token as the error and status commands.
            super("showPasswordChangedSuccessTitle", b.c.a.l.d.c.class);
        }

        @Override
        public void a(f viewBase) {
            ((LockView) viewBase).showPasswordChangedSuccessTitle();
        }
    }

    public class ShowSendLimitTitleCommand extends b_2 {
        public ShowSendLimitTitleCommand() {
            super("showSendLimitTitle", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(f viewBase) {
            ((LockView) viewBase).showSendLimitTitle();
        }
    }

    public class ShowEmptyPasswordErrorCommand extends b_2 {
        public ShowEmptyPasswordErrorCommand() {
            // All the password error commands pass b.c.a.l.d.c.class. The b_2 token is used by the
            // other title commands, the flag commands, clearPasswordField and
            // showBiometricOptions.
            super("showErrorEmptyPassword", b.c.a.l.d.c.class);
        }

        @Override
        public void a(f viewBase) {
            ((LockView) viewBase).showErrorEmptyPassword();
        }
    }

    public class ShowDoNotMatchErrorCommand extends b_2 {
        public ShowDoNotMatchErrorCommand() {
            super("showErrorPasswordDoNotMatch", b.c.a.l.d.c.class);
        }

        @Override
        public void a(f viewBase) {
            ((LockView) viewBase).showErrorPasswordDoNotMatch();
        }
    }


    public class ShowShortPasswordErrorCommand extends b_2 {
        public ShowShortPasswordErrorCommand() {
            super("showErrorShortPassword", b.c.a.l.d.c.class);
        }

        @Override
        public void a(f viewBase) {
            ((LockView) viewBase).showErrorShortPassword();
        }
    }

    public class ShowLongPasswordErrorCommand extends b_2 {
        public ShowLongPasswordErrorCommand() {
            super("showErrorLongPassword", b.c.a.l.d.c.class);
        }

        @Override
        public void a(f viewBase) {
            ((LockView) viewBase).showErrorLongPassword();
        }
    }

    public class ShowWrongPasswordErrorCommand extends b_2 {
        public ShowWrongPasswordErrorCommand() {
            super("showErrorWrongPassword", b.c.a.l.d.c.class);
        }

        @Override
        public void a(f viewBase) {
            ((LockView) viewBase).showErrorWrongPassword();
        }
    }

    public class LockInputCommand extends b_2 {
        /**
         * Final, so the value applied when a runs is always the one captured at construction.
         */
        public final boolean disable;
        public LockInputCommand(boolean disable) {
            super("lockInput", b.c.a.l.d.c.class);
            this.disable = disable;
        }

        @Override
        public void a(f viewBase) {
            ((LockView) viewBase).lockInput(disable);
        }
    }

    public class ShowPasswordValidCommand extends b_2 {
        public ShowPasswordValidCommand() {
            super("showPasswordValid", b.c.a.l.d.c.class);
        }

        @Override
        public void a(f viewBase) { ((LockView) viewBase).showPasswordValid(); }
    }

    public class ShowLockTimeoutCommand extends b_2 {
        public ShowLockTimeoutCommand() {
            super("showLockTimeout", b.c.a.l.d.c.class);
        }

        @Override
        public void a(f viewBase) { ((LockView) viewBase).showLockTimeout(); }
    }

    public class ShowLogoutCommand extends b_2 {
        public ShowLogoutCommand() {
            super("showLogoutView", b.c.a.l.d.c.class);
        }

        @Override
        public void a(f viewBase) { ((LockView) viewBase).showLogoutView(); }
    }

    public class ShowBiometricsCommand extends b_2 {
        public ShowBiometricsCommand() {
            super("showBiometricsView", b.c.a.l.d.c.class);
        }

        @Override
        public void a(f viewBase) { ((LockView) viewBase).showBiometricsView(); }
    }

    public class ShowLockOptionsCommand extends b_2 {
        public ShowLockOptionsCommand() {
            super("showLockOptionsView", b.c.a.l.d.c.class);
        }

        @Override
        public void a(f viewBase) { ((LockView) viewBase).showLockOptionsView(); }
    }

    public class AllowViewCloseCommand extends b_2 {
        /**
         * Holds the argument exactly as passed to allowViewClose. Both true and false are stored
         * and replayed.
         */
        public final boolean allow;
        public AllowViewCloseCommand(boolean allow) {
            super("allowViewClose", b.c.a.l.d.b_2.class);
            this.allow = allow;
        }

        @Override
        public void a(f viewBase) {
            ((LockView) viewBase).allowViewClose(allow); }
    }

    public class ShowLockOptionsButtonCommand extends b_2 {
        /**
         * Named allow, but it holds the show argument of showLockOptionsButton and is passed back
         * unchanged.
         */
        public final boolean allow;
        public ShowLockOptionsButtonCommand(boolean allow) {
            super("showLockOptionsButton", b.c.a.l.d.b_2.class);
            this.allow = allow;
        }

        @Override
        public void a(f viewBase) {
            ((LockView) viewBase).showLockOptionsButton(allow); }
    }

    public class ShowLogoutButtonCommand extends b_2 {
        /**
         * Named show, but it holds the allow argument of showLogoutButton and is passed back
         * unchanged.
         */
        public final boolean show;
        public ShowLogoutButtonCommand(boolean show) {
            super("showLogoutButton", b.c.a.l.d.b_2.class);
            this.show = show;
        }

        @Override
        public void a(f viewBase) {
            ((LockView) viewBase).showLogoutButton(show); }
    }

    public class ShowPasswordHintCommand extends b_2 {
        /**
         * Holds the allow argument of showPasswordHint as given.
         */
        public final boolean allow;
        public ShowPasswordHintCommand(boolean allow) {
            super("showPasswordHint", b.c.a.l.d.b_2.class);
            this.allow = allow;
        }

        @Override
        public void a(f viewBase) { ((LockView) viewBase).showPasswordHint(allow); }
    }

    public class ClearPasswordFieldCommand extends b_2 {
        public ClearPasswordFieldCommand() {
            // Carries no state, so every instance replays the same clearPasswordField call.
            super("clearPasswordField", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(f viewBase) { ((LockView) viewBase).clearPasswordField(); }
    }

    public class ShowPasswordCreatedCommand extends b_2 {
        public ShowPasswordCreatedCommand() {
            super("showPasswordCreated", b.c.a.l.d.c.class);
        }

        @Override
        public void a(f viewBase) { ((LockView) viewBase).showPasswordCreated(); }
    }

    public class ShowBiometricOptionsCommand extends b_2 {
        /**
         * Stores the reference, not a snapshot. When a runs, the view gets the object as it is at
         * that moment, null included.
         */
        public final WalletEvent walletEvent;
        public ShowBiometricOptionsCommand(WalletEvent walletEvent) {
            super("showBiometricOptions", b.c.a.l.d.b_2.class);
            this.walletEvent = walletEvent;
        }

        @Override
        public void a(f viewBase) { ((LockView) viewBase).showBiometricOptions(walletEvent); }
    }
}
