/*
 * Moxy view state for the success screen: closeView records a CloseViewCommand with beforeApply,
 * forwards closeView to every attached view, then calls afterApply.
 */
package app.mnemonic.success;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

public class SuccessMnemonicViewState extends MvpViewState<SuccessMnemonicView> implements SuccessMnemonicView {

    public class CloseViewCommand extends ViewCommand {
        public CloseViewCommand() {
            // OneExecutionStateStrategy makes the close run once rather than being replayed to
            // views that attach later.
            super("closeView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewTarget) {
            SuccessMnemonicView view = (SuccessMnemonicView) viewTarget;
            view.closeView();
        }
    }

    @Override
    public void closeView() {
        CloseViewCommand injectorCommand = new CloseViewCommand();
        mViewCommands.beforeApply(injectorCommand);
        // With no view attached the method returns right after beforeApply, leaving the command
        // queued for delivery when one attaches.
        if (mViews == null || mViews.isEmpty()) return;
        for (SuccessMnemonicView view : mViews) {
            view.closeView();
        }

        mViewCommands.afterApply(injectorCommand);
    }
}
