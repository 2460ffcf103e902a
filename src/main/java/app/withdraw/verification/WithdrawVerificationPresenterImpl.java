package app.withdraw.verification;

import java.util.Set;

/**
 * Passes each view call to every attached view, wrapped in a command object.
 */
public class WithdrawVerificationPresenterImpl extends com.arellomobile.mvp.viewstate.MvpViewState<WithdrawVerificationView> implements WithdrawVerificationView {

    public class ShowEmailViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand<WithdrawVerificationView> {

        public ShowEmailViewCommand() {
            // Both commands here use the same strategy class. The name "showEmailView" differs
            // from the view method openEmailApp.
            super("showEmailView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WithdrawVerificationView withdrawVerificationView) {
            withdrawVerificationView.openEmailApp();
        }
    }

    public class CloseViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand<WithdrawVerificationView> {

        public CloseViewCommand() {
            super("closeView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(WithdrawVerificationView withdrawVerificationView) {
            withdrawVerificationView.close();
        }
    }

    @Override
    public void openEmailApp() {
        ShowEmailViewCommand showEmailViewCommand = new ShowEmailViewCommand();
        // The command is handed over before delivery. The second call after the loop runs only
        // when at least one view was attached.
        mViewCommands.beforeApply(showEmailViewCommand);
        Set<WithdrawVerificationView> set = z;
        if (set != null && !set.isEmpty()) {
            for (WithdrawVerificationView withdrawVerificationView: mViews) {
                withdrawVerificationView.openEmailApp();
            }
            mViewCommands.afterApply(showEmailViewCommand);
        }
    }

    @Override
    public void close() {
        CloseViewCommand closeViewCommand = new CloseViewCommand();
        mViewCommands.beforeApply(closeViewCommand);
        Set<WithdrawVerificationView> set = z;
        if (set != null && !set.isEmpty()) {
            for (WithdrawVerificationView withdrawVerificationView: mViews) {
                withdrawVerificationView.close();
            }
            mViewCommands.afterApply(closeViewCommand);
        }
    }

}
