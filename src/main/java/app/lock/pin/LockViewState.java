/*
 * Stands between its caller and the attached LockView instances: each LockView call is turned into
 * a Moxy ViewCommand, queued in mViewCommands and forwarded to every view currently in mViews.
 * Every method runs the same four steps in the same order: build the command, call beforeApply so
 * its strategy can queue it, invoke the method on each attached view, and call afterApply only
 * when at least one view was there. Commands still in the queue are replayed to a view that
 * attaches later, so the strategy each command class names decides whether a call is shown again
 * after reattach or only once.
 */
package app.lock.pin;

import app.lock.mode.WalletEvent;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Holds no fields of its own; mViews and mViewCommands are inherited from MvpViewState, and the
 * type argument limits attached views to LockView, which each command's apply relies on when it
 * casts.
 */
public class LockViewState extends MvpViewState<LockView> implements LockView {



    @Override
    public void showCreatePasswordTitle() {
        ShowCreatePasswordTitleCommand command = new ShowCreatePasswordTitleCommand();
        // beforeApply comes first so the command enters the queue even when no view is attached;
        // AddToEndStrategy appends it after every earlier entry.
        mViewCommands.beforeApply(command);

        // When mViews is null or empty, nothing is drawn now and afterApply is skipped, leaving
        // the queued command for the next view that attaches.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showCreatePasswordTitle();
            }

            // For an AddToEnd command afterApply leaves the entry where it is, so every later
            // attach shows this title again, in call order with the other queued commands.
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorLongPassword() {
        ShowLongPasswordErrorCommand command = new ShowLongPasswordErrorCommand();
        // Errors use OneExecutionStateStrategy: beforeApply queues the command only until it has
        // been shown once.
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showErrorLongPassword();
            }

            // Here afterApply removes the command, so a view that reattaches does not see the
            // error again; when no view was attached this is skipped and the error stays queued
            // until the next view runs it, once.
            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorWrongPassword() {
        ShowWrongPasswordErrorCommand command = new ShowWrongPasswordErrorCommand();
        // Same one-shot handling as the other errors, so a later attach does not repeat the
        // wrong-password message.
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showErrorWrongPassword();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void lockInput(boolean disable) {
        // The flag is copied into the command so a replay passes the value of this call. Because
        // AddToEnd keeps every entry, a view attaching after lockInput(true) then lockInput(false)
        // receives true then false, ending on false.
        LockInputCommand command = new LockInputCommand(disable);
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.lockInput(disable);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showPasswordValid() {
        // Queued one-shot, like the errors, so a reattached view is not told again that the
        // password was valid.
        ShowPasswordValidCommand command = new ShowPasswordValidCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showPasswordValid();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showEnterPasswordTitle() {
        // AddToEnd, so this title is re-shown on every attach for as long as the command stays
        // queued.
        ShowEnterPasswordTitleCommand command = new ShowEnterPasswordTitleCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showEnterPasswordTitle();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showLockTimeout() {
        // One-shot: a timeout shown to the attached views, or to the first view to attach, is not
        // replayed afterwards.
        ShowLockTimeoutCommand command = new ShowLockTimeoutCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showLockTimeout();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorPasswordDoNotMatch() {
        // One-shot like the other errors; a view that attaches later gets it only if no view was
        // present when it was raised.
        ShowDoNotMatchErrorCommand command = new ShowDoNotMatchErrorCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showErrorPasswordDoNotMatch();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showEnterCurrentPasswordTitle() {
        ShowCurrentPasswordTitleCommand command = new ShowCurrentPasswordTitleCommand();
        // AddToEnd, so after several title calls a reattaching view replays them all in order,
        // with the most recent call run last.
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showEnterCurrentPasswordTitle();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showLogoutView() {
        // One-shot, so switching to the logout view is not repeated when a view reattaches.
        ShowLogoutCommand command = new ShowLogoutCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showLogoutView();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorEmptyPassword() {
        // Also one-shot; a reattaching view does not get the empty-password error again.
        ShowEmptyPasswordErrorCommand command = new ShowEmptyPasswordErrorCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showErrorEmptyPassword();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showBiometricsView() {
        // One-shot: the biometrics view is requested once, not again on every reattach.
        ShowBiometricsCommand command = new ShowBiometricsCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showBiometricsView();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void allowViewClose(boolean allow) {
        // allow is kept in the command; with AddToEnd every call is replayed, so the value from
        // the last allowViewClose call is the last one a new view receives.
        AllowViewCloseCommand command = new AllowViewCloseCommand(allow);
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.allowViewClose(allow);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showLockOptionsButton(boolean show) {
        // show is stored in the command field named allow, which apply passes back to
        // showLockOptionsButton.
        ShowLockOptionsButtonCommand command = new ShowLockOptionsButtonCommand(show);
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showLockOptionsButton(show);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void clearPasswordField() {
        // clearPasswordField uses AddToEnd, so each recorded clear runs again, in its place in the
        // queue, whenever a view attaches.
        ClearPasswordFieldCommand command = new ClearPasswordFieldCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.clearPasswordField();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showPasswordCreated() {
        // One-shot, so the created notice is not repeated on reattach.
        ShowPasswordCreatedCommand command = new ShowPasswordCreatedCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showPasswordCreated();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showPasswordHint(boolean allow) {
        // allow is captured so replay repeats it; every call is queued, so toggling the hint twice
        // leaves two entries replayed in order.
        ShowPasswordHintCommand command = new ShowPasswordHintCommand(allow);
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showPasswordHint(allow);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showLogoutButton(boolean allow) {
        // allow is stored in the command field named show, which apply passes back to
        // showLogoutButton.
        ShowLogoutButtonCommand command = new ShowLogoutButtonCommand(allow);
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showLogoutButton(allow);
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showRepeatYourPasswordTitle() {
        // AddToEnd like the create and enter titles, so a reattaching view sees the
        // repeat-password title again.
        ShowRepeatPasswordTitleCommand command = new ShowRepeatPasswordTitleCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showRepeatYourPasswordTitle();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showPasswordChangedSuccessTitle() {
        // Differs from the other title methods: its command is one-shot, so a reattaching view
        // does not get this title back.
        ShowPasswordChangedTitleCommand command = new ShowPasswordChangedTitleCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showPasswordChangedSuccessTitle();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showSendLimitTitle() {
        // AddToEnd, so the send-limit title is replayed on every attach.
        ShowSendLimitTitleCommand command = new ShowSendLimitTitleCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showSendLimitTitle();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showLockOptionsView() {
        // One-shot, so the lock options view is requested once rather than on every reattach.
        ShowLockOptionsCommand command = new ShowLockOptionsCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showLockOptionsView();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showErrorShortPassword() {
        // One-shot, so a view attaching later does not repeat the short-password error once a view
        // has shown it.
        ShowShortPasswordErrorCommand command = new ShowShortPasswordErrorCommand();
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showErrorShortPassword();
            }

            mViewCommands.afterApply(command);
        }
    }

    @Override
    public void showBiometricOptions(WalletEvent walletEvent) {
        // The command holds the same WalletEvent reference it was given and hands that object to
        // views on replay; each call adds its own entry, so a reattached view receives every event
        // passed so far, in order.
        ShowBiometricOptionsCommand command = new ShowBiometricOptionsCommand(walletEvent);
        mViewCommands.beforeApply(command);

        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LockView children : this.mViews) {
                children.showBiometricOptions(walletEvent);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * Each command passes the LockView method name as its tag and the strategy class mViewCommands
     * consults. apply is only reached when queued commands are replayed to an attaching view; the
     * live call goes straight to the views in the methods above.
     */
    public class ShowCreatePasswordTitleCommand extends ViewCommand {
        public ShowCreatePasswordTitleCommand() {
            super("showCreatePasswordTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        /**
         * The cast relies on MvpViewState<LockView> holding only LockView instances.
         */
        @Override
        public void apply(MvpView viewBase) {
            ((LockView) viewBase).showCreatePasswordTitle();
        }
    }

    public class ShowEnterPasswordTitleCommand extends ViewCommand {
        public ShowEnterPasswordTitleCommand() {
            super("showEnterPasswordTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) {
            ((LockView) viewBase).showEnterPasswordTitle();
        }
    }

    /**
     * Tag is showEnterCurrentPasswordTitle, matching the interface method rather than the class
     * name.
     */
    public class ShowCurrentPasswordTitleCommand extends ViewCommand {
        public ShowCurrentPasswordTitleCommand() {
            super("showEnterCurrentPasswordTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) {
            ((LockView) viewBase).showEnterCurrentPasswordTitle();
        }
    }

    public class ShowRepeatPasswordTitleCommand extends ViewCommand {
        public ShowRepeatPasswordTitleCommand() {
            super("showRepeatYourPasswordTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) {
            ((LockView) viewBase).showRepeatYourPasswordTitle();
        }
    }

    public class ShowPasswordChangedTitleCommand extends ViewCommand {
        public ShowPasswordChangedTitleCommand() {
            // Unlike the other title commands, which pass AddToEndStrategy.class, this one passes
            // OneExecutionStateStrategy.class, the same token as the error and status commands.
            super("showPasswordChangedSuccessTitle", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) {
            ((LockView) viewBase).showPasswordChangedSuccessTitle();
        }
    }

    /**
     * Uses AddToEnd, unlike ShowPasswordChangedTitleCommand just above.
     */
    public class ShowSendLimitTitleCommand extends ViewCommand {
        public ShowSendLimitTitleCommand() {
            super("showSendLimitTitle", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) {
            ((LockView) viewBase).showSendLimitTitle();
        }
    }

    public class ShowEmptyPasswordErrorCommand extends ViewCommand {
        public ShowEmptyPasswordErrorCommand() {
            // All the password error commands pass OneExecutionStateStrategy.class. AddToEndStrategy is used by the
            // other title commands, the flag commands, clearPasswordField and
            // showBiometricOptions.
            super("showErrorEmptyPassword", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) {
            ((LockView) viewBase).showErrorEmptyPassword();
        }
    }

    /**
     * One-shot; once a view has run it on replay, the strategy drops it from the queue.
     */
    public class ShowDoNotMatchErrorCommand extends ViewCommand {
        public ShowDoNotMatchErrorCommand() {
            super("showErrorPasswordDoNotMatch", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) {
            ((LockView) viewBase).showErrorPasswordDoNotMatch();
        }
    }


    public class ShowShortPasswordErrorCommand extends ViewCommand {
        public ShowShortPasswordErrorCommand() {
            super("showErrorShortPassword", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) {
            ((LockView) viewBase).showErrorShortPassword();
        }
    }

    public class ShowLongPasswordErrorCommand extends ViewCommand {
        public ShowLongPasswordErrorCommand() {
            super("showErrorLongPassword", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) {
            ((LockView) viewBase).showErrorLongPassword();
        }
    }

    public class ShowWrongPasswordErrorCommand extends ViewCommand {
        public ShowWrongPasswordErrorCommand() {
            super("showErrorWrongPassword", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) {
            ((LockView) viewBase).showErrorWrongPassword();
        }
    }

    /**
     * disable is final, so a queued command replays exactly the value it was created with, however
     * many times it is applied.
     */
    public class LockInputCommand extends ViewCommand {
        public final boolean disable;
        public LockInputCommand(boolean disable) {
            super("lockInput", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.disable = disable;
        }

        @Override
        public void apply(MvpView viewBase) {
            ((LockView) viewBase).lockInput(disable);
        }
    }

    /**
     * No arguments; it is kept queued only until it has been run once.
     */
    public class ShowPasswordValidCommand extends ViewCommand {
        public ShowPasswordValidCommand() {
            super("showPasswordValid", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) { ((LockView) viewBase).showPasswordValid(); }
    }

    /**
     * Tag and method are both showLockTimeout; apply repeats it with no arguments.
     */
    public class ShowLockTimeoutCommand extends ViewCommand {
        public ShowLockTimeoutCommand() {
            super("showLockTimeout", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) { ((LockView) viewBase).showLockTimeout(); }
    }

    /**
     * apply repeats showLogoutView; with OneExecutionStateStrategy it is dropped once a view has
     * run it.
     */
    public class ShowLogoutCommand extends ViewCommand {
        public ShowLogoutCommand() {
            super("showLogoutView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) { ((LockView) viewBase).showLogoutView(); }
    }

    /**
     * One-shot like the logout and lock options commands.
     */
    public class ShowBiometricsCommand extends ViewCommand {
        public ShowBiometricsCommand() {
            super("showBiometricsView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) { ((LockView) viewBase).showBiometricsView(); }
    }

    /**
     * One-shot like the logout and biometrics commands.
     */
    public class ShowLockOptionsCommand extends ViewCommand {
        public ShowLockOptionsCommand() {
            super("showLockOptionsView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) { ((LockView) viewBase).showLockOptionsView(); }
    }

    /**
     * allow is final and captured at construction, so replay repeats the call's own value.
     */
    public class AllowViewCloseCommand extends ViewCommand {
        public final boolean allow;
        public AllowViewCloseCommand(boolean allow) {
            super("allowViewClose", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.allow = allow;
        }

        @Override
        public void apply(MvpView viewBase) {
            ((LockView) viewBase).allowViewClose(allow); }
    }

    /**
     * The field named allow holds the show argument of showLockOptionsButton.
     */
    public class ShowLockOptionsButtonCommand extends ViewCommand {
        public final boolean allow;
        public ShowLockOptionsButtonCommand(boolean allow) {
            super("showLockOptionsButton", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.allow = allow;
        }

        @Override
        public void apply(MvpView viewBase) {
            ((LockView) viewBase).showLockOptionsButton(allow); }
    }

    /**
     * The field named show holds the allow argument of showLogoutButton.
     */
    public class ShowLogoutButtonCommand extends ViewCommand {
        public final boolean show;
        public ShowLogoutButtonCommand(boolean show) {
            super("showLogoutButton", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(MvpView viewBase) {
            ((LockView) viewBase).showLogoutButton(show); }
    }

    /**
     * allow is final, so replay passes the hint flag from the original call.
     */
    public class ShowPasswordHintCommand extends ViewCommand {
        public final boolean allow;
        public ShowPasswordHintCommand(boolean allow) {
            super("showPasswordHint", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.allow = allow;
        }

        @Override
        public void apply(MvpView viewBase) { ((LockView) viewBase).showPasswordHint(allow); }
    }

    /**
     * Carries no state; its replay depends only on its position in the queue relative to other
     * commands.
     */
    public class ClearPasswordFieldCommand extends ViewCommand {
        public ClearPasswordFieldCommand() {
            super("clearPasswordField", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) { ((LockView) viewBase).clearPasswordField(); }
    }

    /**
     * One-shot, unlike ClearPasswordFieldCommand above.
     */
    public class ShowPasswordCreatedCommand extends ViewCommand {
        public ShowPasswordCreatedCommand() {
            super("showPasswordCreated", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewBase) { ((LockView) viewBase).showPasswordCreated(); }
    }

    /**
     * walletEvent keeps the reference passed to showBiometricOptions; apply hands that same
     * reference to the view.
     */
    public class ShowBiometricOptionsCommand extends ViewCommand {
        public final WalletEvent walletEvent;
        public ShowBiometricOptionsCommand(WalletEvent walletEvent) {
            super("showBiometricOptions", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.walletEvent = walletEvent;
        }

        @Override
        public void apply(MvpView viewBase) { ((LockView) viewBase).showBiometricOptions(walletEvent); }
    }
}
