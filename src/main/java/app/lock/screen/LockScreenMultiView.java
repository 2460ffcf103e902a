package app.lock.screen;

import app.lock.mode.LockMode;
import app.lock.mode.WalletState;

/**
 * Records every lock screen command in the command state and forwards it to all attached views.
 */
public class LockScreenMultiView extends com.arellomobile.mvp.viewstate.MvpViewState<LockScreenView2>
        implements LockScreenView2 {

    @Override
    public void closeApplication() {
        final CloseApplicationCommand tmpEvent = new CloseApplicationCommand();
        // This call runs before any view is called, so the command is recorded even when this.mViews is
        // null or empty and the method returns early, skipping the later .b call.
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.mViews != null && !this.mViews.isEmpty())
            for (LockScreenView2 tmpListener : this.mViews)
                tmpListener.closeApplication();
        else
            return;
        // Reached only after every view in this.mViews has received the command; an exception from a
        // view skips it. Each method below follows the same order.
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void lockInput(boolean lock) {
        final LockInputCommand tmpEvent = new LockInputCommand(lock);
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.mViews != null && !this.mViews.isEmpty())
            for (LockScreenView2 tmpListener : this.mViews)
                tmpListener.lockInput(lock);
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showExitMessage() {
        final ShowExitMessageCommand tmpEvent = new ShowExitMessageCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.mViews != null && !this.mViews.isEmpty())
            for (LockScreenView2 tmpListener : this.mViews)
                tmpListener.showExitMessage();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showOverlayWarning() {
        final ShowOverlayWarningCommand tmpEvent = new ShowOverlayWarningCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.mViews != null && !this.mViews.isEmpty())
            for (LockScreenView2 tmpListener : this.mViews)
                tmpListener.showOverlayWarning();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showSuccessResult() {
        final ShowSuccessResultCommand tmpEvent = new ShowSuccessResultCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.mViews != null && !this.mViews.isEmpty())
            for (LockScreenView2 tmpListener : this.mViews)
                tmpListener.showSuccessResult();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    /**
     * The command keeps method and config by reference, so views and any later replay see these
     * same objects, including any changes made to them afterwards.
     */
    @Override
    public void showPasswordOption(WalletState method, LockMode config) {
        final ShowPasswordOptionCommand tmpEvent = new ShowPasswordOptionCommand(method, config);
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.mViews != null && !this.mViews.isEmpty())
            for (LockScreenView2 tmpListener : this.mViews)
                tmpListener.showPasswordOption(method, config);
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showLoginView() {
        final ShowLoginViewCommand tmpEvent = new ShowLoginViewCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.mViews != null && !this.mViews.isEmpty())
            for (LockScreenView2 tmpListener : this.mViews)
                tmpListener.showLoginView();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showLogoutView() {
        final ShowLogoutViewCommand tmpEvent = new ShowLogoutViewCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.mViews != null && !this.mViews.isEmpty())
            for (LockScreenView2 tmpListener : this.mViews)
                tmpListener.showLogoutView();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showFourPinOption(WalletState method, LockMode config) {
        final ShowFourPinOptionCommand tmpEvent = new ShowFourPinOptionCommand(method, config);
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.mViews != null && !this.mViews.isEmpty())
            for (LockScreenView2 tmpListener : this.mViews)
                tmpListener.showFourPinOption(method, config);
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void closeView() {
        final CloseViewCommand tmpEvent = new CloseViewCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.mViews != null && !this.mViews.isEmpty())
            for (LockScreenView2 tmpListener : this.mViews)
                tmpListener.closeView();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showSixPinOption(WalletState method, LockMode config) {
        final ShowSixPinOptionCommand tmpEvent = new ShowSixPinOptionCommand(method, config);
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.mViews != null && !this.mViews.isEmpty())
            for (LockScreenView2 tmpListener : this.mViews)
                tmpListener.showSixPinOption(method, config);
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showLockOptionSelection() {
        final ShowLockOptionSelectionCommand tmpEvent = new ShowLockOptionSelectionCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.mViews != null && !this.mViews.isEmpty())
            for (LockScreenView2 tmpListener : this.mViews)
                tmpListener.showLockOptionSelection();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    /**
     * The boolean goes into the command as well as to each view, so the recorded entry keeps the
     * value from this call, not a later one.
     */
    @Override
    public void showCloseButton(boolean show) {
        final ShowCloseButtonCommand tmpEvent = new ShowCloseButtonCommand(show);
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.mViews != null && !this.mViews.isEmpty())
            for (LockScreenView2 tmpListener : this.mViews)
                tmpListener.showCloseButton(show);
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showTimeoutView() {
        final ShowTimeoutViewCommand tmpEvent = new ShowTimeoutViewCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.mViews != null && !this.mViews.isEmpty())
            for (LockScreenView2 tmpListener : this.mViews)
                tmpListener.showTimeoutView();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }

    @Override
    public void showDevicePinWarning() {
        final ShowDevicePinWarningCommand tmpEvent = new ShowDevicePinWarningCommand();
        this.mViewCommands.beforeApply(tmpEvent);
        if (this.mViews != null && !this.mViews.isEmpty())
            for (LockScreenView2 tmpListener : this.mViews)
                tmpListener.showDevicePinWarning();
        else
            return;
        this.mViewCommands.afterApply(tmpEvent);
    }


    /**
     * The command classes are inner, non-static classes, so every instance holds a reference to
     * this LockScreenMultiView. Each a(target) repeats one view call with the arguments captured
     * when the command was built.
     */
    public class CloseApplicationCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public CloseApplicationCommand() {
            super("closeApplication", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        /**
         * The cast throws ClassCastException if target is not a LockScreenView2.
         */
        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LockScreenView2) target).closeApplication();
        }

    }

    /**
     * lock is final, so replaying this command always sends the value it was created with.
     */
    public class LockInputCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final boolean lock;

        public LockInputCommand(boolean lock) {
            super("lockInput", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.lock = lock;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LockScreenView2) target).lockInput(lock);
        }

    }

    public class ShowExitMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowExitMessageCommand() {
            super("showExitMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LockScreenView2) target).showExitMessage();
        }

    }

    public class ShowOverlayWarningCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowOverlayWarningCommand() {
            // The tag "showOverlayWarningView" is not the method name showOverlayWarning, so
            // anything that looks commands up by tag must use this string.
            super("showOverlayWarningView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LockScreenView2) target).showOverlayWarning();
        }

    }

    public class ShowSuccessResultCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowSuccessResultCommand() {
            super("showSuccessResult", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LockScreenView2) target).showSuccessResult();
        }

    }

    /**
     * The fields are final, so a replay always passes the values given to the constructor.
     */
    public class ShowPasswordOptionCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final WalletState method;
        public final LockMode config;

        public ShowPasswordOptionCommand(WalletState method, LockMode config) {
            super("showPasswordOption", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.method = method;
            this.config = config;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LockScreenView2) target).showPasswordOption(method, config);
        }

    }

    public class ShowLoginViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowLoginViewCommand() {
            super("showLoginView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LockScreenView2) target).showLoginView();
        }

    }

    public class ShowLogoutViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowLogoutViewCommand() {
            super("showLogoutView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LockScreenView2) target).showLogoutView();
        }

    }

    public class ShowFourPinOptionCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final WalletState method;
        public final LockMode config;

        public ShowFourPinOptionCommand(WalletState method, LockMode config) {
            super("showFourPinOption", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.method = method;
            this.config = config;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LockScreenView2) target).showFourPinOption(method, config);
        }

    }

    public class CloseViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public CloseViewCommand() {
            super("closeView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LockScreenView2) target).closeView();
        }

    }

    public class ShowSixPinOptionCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final WalletState method;
        public final LockMode config;

        public ShowSixPinOptionCommand(WalletState method, LockMode config) {
            super("showSixPinOption", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.method = method;
            this.config = config;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LockScreenView2) target).showSixPinOption(method, config);
        }

    }

    public class ShowLockOptionSelectionCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowLockOptionSelectionCommand() {
            super("showLockOptionSelection", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LockScreenView2) target).showLockOptionSelection();
        }

    }

    public class ShowCloseButtonCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final boolean show;

        public ShowCloseButtonCommand(boolean show) {
            // This is the only command built with b.c.a.l.d.b_2 instead of b.c.a.l.d.c, so
            // changing that class changes how this one command is handled relative to the rest.
            super("showCloseButton", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LockScreenView2) target).showCloseButton(show);
        }

    }

    public class ShowTimeoutViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowTimeoutViewCommand() {
            super("showTimeoutView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LockScreenView2) target).showTimeoutView();
        }

    }

    public class ShowDevicePinWarningCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ShowDevicePinWarningCommand() {
            // The tag "showDevicePinWarningView" is not the method name showDevicePinWarning, so
            // anything that looks commands up by tag must use this string.
            super("showDevicePinWarningView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((LockScreenView2) target).showDevicePinWarning();
        }

    }


}
