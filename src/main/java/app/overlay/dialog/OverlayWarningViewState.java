/*
 * Stands between the presenter and the attached OverlayWarningView instances. Each call wraps
 * itself in a command and passes it to mViewCommands. It then forwards the call to every attached
 * view and reports the command as applied. Both commands use OneExecutionStateStrategy.
 */
package app.overlay.dialog;

import java.util.Set;

public class OverlayWarningViewState 
extends com.arellomobile.mvp.viewstate.MvpViewState<OverlayWarningView>
implements OverlayWarningView {

    @Override
    public void closeApp() {
        CloseAppCommand closeApp = new CloseAppCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<OverlayWarningView> eventDispatcher = this.mViewCommands;
        // The command is handed to mViewCommands before the view check, so the command queue sees
        // it even when no view is attached.
        eventDispatcher.beforeApply(closeApp);

        Set<OverlayWarningView> set = this.mViews;
        // With no attached views the method returns here and afterApply is not called.
        if (set == null || set.isEmpty()){
            return;
        }
        for (OverlayWarningView closeApp0 : this.mViews) {
            closeApp0.closeApp();
        }

        com.arellomobile.mvp.viewstate.ViewCommands<OverlayWarningView> closeApp1 = this.mViewCommands;
        // afterApply runs only after every attached view has run closeApp.
        closeApp1.afterApply(closeApp);
    }

    @Override
    public void closeView() {
        CloseViewCommand closeViewCommand = new CloseViewCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<OverlayWarningView> eventDispatcher = this.mViewCommands;
        // Same ordering as closeApp: queue first, then views, then afterApply.
        eventDispatcher.beforeApply(closeViewCommand);

        Set<OverlayWarningView> set = this.mViews;
        if (set == null || set.isEmpty()){
            return;
        }
        for (OverlayWarningView closeViewCommand0 : this.mViews) {
            closeViewCommand0.closeView();
        }

        com.arellomobile.mvp.viewstate.ViewCommands<OverlayWarningView> closeViewCommand1 = this.mViewCommands;
        closeViewCommand1.afterApply(closeViewCommand);
    }

    public class CloseAppCommand
    extends com.arellomobile.mvp.viewstate.ViewCommand {
        public CloseAppCommand() {
            // Named closeApp and marked with OneExecutionStateStrategy, which the library uses to
            // decide whether the command is replayed to views that attach later.
            super("closeApp", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        /**
         * Runs closeApp on the view the library passes in when it applies the queued command.
         */
        @Override
        public void apply(com.arellomobile.mvp.MvpView feeEventTarget) {
            ((OverlayWarningView) feeEventTarget).closeApp();
        }
    }

    public class CloseViewCommand 
    extends com.arellomobile.mvp.viewstate.ViewCommand {
        public CloseViewCommand() {
            super("closeView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView feeEventTarget) {
            ((OverlayWarningView) feeEventTarget).closeView();
        }
    }
}
