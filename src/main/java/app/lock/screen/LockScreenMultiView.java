/*
 * Broadcasts each lock screen command to the LockScreenView2 elements held in z while recording it
 * through mViewCommands, following the Moxy view-state pattern whose strategy classes it imports.
 * Every public method builds one inner command object carrying its arguments, hands it to
 * mViewCommands.beforeApply, calls the same method on each element of z, and then hands it to
 * afterApply. Each command class pairs a string tag with a strategy class in its superclass
 * constructor and can replay its call later through a(target) by casting the target to
 * LockScreenView2. Only the close button command uses AddToEndStrategy; the rest use
 * OneExecutionStateStrategy.
 */
package app.lock.screen;

import app.lock.mode.LockMode;
import app.lock.mode.WalletState;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Records every lock screen command in the command state and forwards it to all attached views.
 */
public class LockScreenMultiView extends b.c.a.l.a<LockScreenView2>
        implements LockScreenView2 {

    /**
     * Every method below follows the same order: beforeApply runs first and unconditionally, the
     * loop then reaches each element of z in its iteration order, and afterApply runs only once
     * the loop finishes. When z is null or empty the else branch returns right after beforeApply,
     * so afterApply is never called for that command instance.
     */
    @Override
    public void closeApplication() {
        final CloseApplicationCommand tmpEvent = new CloseApplicationCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        // The && short-circuits, so isEmpty is not called when z is null.
        if (this.z != null && !this.z.isEmpty())
            for (LockScreenView2 tmpListener : this.z)
                tmpListener.closeApplication();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    /**
     * The flag is stored in the command before any call, so a later replay through
     * LockInputCommand.a passes the same value; lockInput(true) records lock = true and that is
     * what a replayed target receives.
     */
    @Override
    public void lockInput(boolean lock) {
        final LockInputCommand tmpEvent = new LockInputCommand(lock);
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.z != null && !this.z.isEmpty())
            for (LockScreenView2 tmpListener : this.z)
                tmpListener.lockInput(lock);
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showExitMessage() {
        final ShowExitMessageCommand tmpEvent = new ShowExitMessageCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.z != null && !this.z.isEmpty())
            for (LockScreenView2 tmpListener : this.z)
                tmpListener.showExitMessage();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showOverlayWarning() {
        final ShowOverlayWarningCommand tmpEvent = new ShowOverlayWarningCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.z != null && !this.z.isEmpty())
            for (LockScreenView2 tmpListener : this.z)
                tmpListener.showOverlayWarning();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showSuccessResult() {
        final ShowSuccessResultCommand tmpEvent = new ShowSuccessResultCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.z != null && !this.z.isEmpty())
            for (LockScreenView2 tmpListener : this.z)
                tmpListener.showSuccessResult();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    /**
     * Both arguments go into the command as references and the same two objects are passed to
     * every element of z, so a null method or config is forwarded as null rather than rejected
     * here.
     */
    @Override
    public void showPasswordOption(WalletState method, LockMode config) {
        final ShowPasswordOptionCommand tmpEvent = new ShowPasswordOptionCommand(method, config);
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.z != null && !this.z.isEmpty())
            for (LockScreenView2 tmpListener : this.z)
                tmpListener.showPasswordOption(method, config);
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showLoginView() {
        // showLoginView and showLogoutView follow the same early-return rule, so with no elements
        // in z neither reaches afterApply.
        final ShowLoginViewCommand tmpEvent = new ShowLoginViewCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.z != null && !this.z.isEmpty())
            for (LockScreenView2 tmpListener : this.z)
                tmpListener.showLoginView();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showLogoutView() {
        final ShowLogoutViewCommand tmpEvent = new ShowLogoutViewCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.z != null && !this.z.isEmpty())
            for (LockScreenView2 tmpListener : this.z)
                tmpListener.showLogoutView();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    /**
     * Differs from showSixPinOption and showPasswordOption only in the command class, its tag and
     * the view method called; the argument handling is identical.
     */
    @Override
    public void showFourPinOption(WalletState method, LockMode config) {
        final ShowFourPinOptionCommand tmpEvent = new ShowFourPinOptionCommand(method, config);
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.z != null && !this.z.isEmpty())
            for (LockScreenView2 tmpListener : this.z)
                tmpListener.showFourPinOption(method, config);
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void closeView() {
        // closeView is separate from closeApplication: each builds its own command with its own
        // tag, and neither calls the other.
        final CloseViewCommand tmpEvent = new CloseViewCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.z != null && !this.z.isEmpty())
            for (LockScreenView2 tmpListener : this.z)
                tmpListener.closeView();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showSixPinOption(WalletState method, LockMode config) {
        final ShowSixPinOptionCommand tmpEvent = new ShowSixPinOptionCommand(method, config);
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.z != null && !this.z.isEmpty())
            for (LockScreenView2 tmpListener : this.z)
                tmpListener.showSixPinOption(method, config);
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showLockOptionSelection() {
        final ShowLockOptionSelectionCommand tmpEvent = new ShowLockOptionSelectionCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.z != null && !this.z.isEmpty())
            for (LockScreenView2 tmpListener : this.z)
                tmpListener.showLockOptionSelection();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showCloseButton(boolean show) {
        // As with lockInput, the flag is captured at construction, so showCloseButton(false)
        // builds a command whose show field is false for any replay.
        final ShowCloseButtonCommand tmpEvent = new ShowCloseButtonCommand(show);
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.z != null && !this.z.isEmpty())
            for (LockScreenView2 tmpListener : this.z)
                tmpListener.showCloseButton(show);
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showTimeoutView() {
        final ShowTimeoutViewCommand tmpEvent = new ShowTimeoutViewCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.z != null && !this.z.isEmpty())
            for (LockScreenView2 tmpListener : this.z)
                tmpListener.showTimeoutView();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showDevicePinWarning() {
        final ShowDevicePinWarningCommand tmpEvent = new ShowDevicePinWarningCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.z != null && !this.z.isEmpty())
            for (LockScreenView2 tmpListener : this.z)
                tmpListener.showDevicePinWarning();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }


    /**
     * Declared as an inner, non-static class, so each instance keeps a reference to the
     * LockScreenMultiView that created it; the tag and strategy class go to the superclass
     * constructor, and a(target) repeats the call on one target.
     */
    public class CloseApplicationCommand extends b.c.a.l.b_2 {

        public CloseApplicationCommand() {
            super("closeApplication", OneExecutionStateStrategy.class);
        }

        /**
         * The cast throws ClassCastException if the target passed in is not a LockScreenView2.
         */
        @Override
        public void a(b.c.a.f target) {
            ((LockScreenView2) target).closeApplication();
        }

    }

    public class LockInputCommand extends b.c.a.l.b_2 {
        /**
         * Final, so the value a replay passes can't change after construction.
         */
        public final boolean lock;

        public LockInputCommand(boolean lock) {
            super("lockInput", OneExecutionStateStrategy.class);
            this.lock = lock;
        }

        @Override
        public void a(b.c.a.f target) {
            ((LockScreenView2) target).lockInput(lock);
        }

    }

    public class ShowExitMessageCommand extends b.c.a.l.b_2 {

        public ShowExitMessageCommand() {
            super("showExitMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((LockScreenView2) target).showExitMessage();
        }

    }

    public class ShowOverlayWarningCommand extends b.c.a.l.b_2 {

        public ShowOverlayWarningCommand() {
            // The tag is showOverlayWarningView, not the method name showOverlayWarning, so
            // anything that looks a command up by its tag must use this string.
            super("showOverlayWarningView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((LockScreenView2) target).showOverlayWarning();
        }

    }

    public class ShowSuccessResultCommand extends b.c.a.l.b_2 {

        public ShowSuccessResultCommand() {
            super("showSuccessResult", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((LockScreenView2) target).showSuccessResult();
        }

    }

    public class ShowPasswordOptionCommand extends b.c.a.l.b_2 {
        /**
         * Final fixes only the references; if the WalletState or LockMode objects change after
         * construction, a replay sees their current contents.
         */
        public final WalletState method;
        public final LockMode config;

        public ShowPasswordOptionCommand(WalletState method, LockMode config) {
            super("showPasswordOption", OneExecutionStateStrategy.class);
            this.method = method;
            this.config = config;
        }

        @Override
        public void a(b.c.a.f target) {
            ((LockScreenView2) target).showPasswordOption(method, config);
        }

    }

    /**
     * Each argument-free command class like this one holds no fields of its own, so two instances
     * differ only in identity.
     */
    public class ShowLoginViewCommand extends b.c.a.l.b_2 {

        public ShowLoginViewCommand() {
            super("showLoginView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((LockScreenView2) target).showLoginView();
        }

    }

    public class ShowLogoutViewCommand extends b.c.a.l.b_2 {

        public ShowLogoutViewCommand() {
            super("showLogoutView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((LockScreenView2) target).showLogoutView();
        }

    }

    public class ShowFourPinOptionCommand extends b.c.a.l.b_2 {
        public final WalletState method;
        public final LockMode config;

        public ShowFourPinOptionCommand(WalletState method, LockMode config) {
            super("showFourPinOption", OneExecutionStateStrategy.class);
            this.method = method;
            this.config = config;
        }

        @Override
        public void a(b.c.a.f target) {
            ((LockScreenView2) target).showFourPinOption(method, config);
        }

    }

    /**
     * Takes no arguments, so every CloseViewCommand replays the same call to closeView.
     */
    public class CloseViewCommand extends b.c.a.l.b_2 {

        public CloseViewCommand() {
            super("closeView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((LockScreenView2) target).closeView();
        }

    }

    public class ShowSixPinOptionCommand extends b.c.a.l.b_2 {
        public final WalletState method;
        public final LockMode config;

        public ShowSixPinOptionCommand(WalletState method, LockMode config) {
            // Same layout as ShowFourPinOptionCommand; only the tag and the method called in
            // a(target) differ.
            super("showSixPinOption", OneExecutionStateStrategy.class);
            this.method = method;
            this.config = config;
        }

        @Override
        public void a(b.c.a.f target) {
            ((LockScreenView2) target).showSixPinOption(method, config);
        }

    }

    public class ShowLockOptionSelectionCommand extends b.c.a.l.b_2 {

        public ShowLockOptionSelectionCommand() {
            super("showLockOptionSelection", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((LockScreenView2) target).showLockOptionSelection();
        }

    }

    public class ShowCloseButtonCommand extends b.c.a.l.b_2 {
        /**
         * Like lock in LockInputCommand, this flag is final and is what each replay through
         * a(target) passes.
         */
        public final boolean show;

        public ShowCloseButtonCommand(boolean show) {
            // This is the only command built with AddToEndStrategy instead of OneExecutionStateStrategy, so
            // changing that class changes how this one command is handled relative to the rest.
            super("showCloseButton", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void a(b.c.a.f target) {
            ((LockScreenView2) target).showCloseButton(show);
        }

    }

    /**
     * Like the other argument-free commands, it stores nothing beyond the tag and strategy class
     * given to the superclass.
     */
    public class ShowTimeoutViewCommand extends b.c.a.l.b_2 {

        public ShowTimeoutViewCommand() {
            super("showTimeoutView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((LockScreenView2) target).showTimeoutView();
        }

    }

    public class ShowDevicePinWarningCommand extends b.c.a.l.b_2 {

        public ShowDevicePinWarningCommand() {
            // As with the overlay warning, this tag ends in View while the method it replays is
            // showDevicePinWarning, so lookups by tag must use this exact string.
            super("showDevicePinWarningView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((LockScreenView2) target).showDevicePinWarning();
        }

    }


}
