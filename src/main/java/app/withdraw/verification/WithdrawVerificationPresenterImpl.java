/*
 * Implements WithdrawVerificationView by wrapping each call in a command object whose a method
 * repeats the call on a given view. The command goes to y. When z holds views, each of them is
 * called and the command then passes to y's b step. Both commands use OneExecutionStateStrategy.
 */
package app.withdraw.verification;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Set;

public class WithdrawVerificationPresenterImpl extends b.c.a.l.a<WithdrawVerificationView> implements WithdrawVerificationView {

    public class ShowEmailViewCommand extends b.c.a.l.b_2<WithdrawVerificationView> {

        public ShowEmailViewCommand() {
            super("showEmailView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(WithdrawVerificationView withdrawVerificationView) {
            withdrawVerificationView.openEmailApp();
        }
    }

    public class CloseViewCommand extends b.c.a.l.b_2<WithdrawVerificationView> {

        public CloseViewCommand() {
            super("closeView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(WithdrawVerificationView withdrawVerificationView) {
            withdrawVerificationView.close();
        }
    }

    /**
     * With z null or empty the command only reaches y's a step and no view is called; otherwise
     * every view in z opens the email app before the b step runs.
     */
    @Override
    public void openEmailApp() {
        ShowEmailViewCommand showEmailViewCommand = new ShowEmailViewCommand();
        y.a(showEmailViewCommand)
                .a(y.a_6, showEmailViewCommand);
        Set<WithdrawVerificationView> set = z;
        if (set != null && !set.isEmpty()) {
            for (WithdrawVerificationView withdrawVerificationView: z) {
                withdrawVerificationView.openEmailApp();
            }
            y.a(showEmailViewCommand)
                    .b(y.a_6, showEmailViewCommand);
        }
    }

    @Override
    public void close() {
        CloseViewCommand closeViewCommand = new CloseViewCommand();
        y.a(closeViewCommand)
                .a(y.a_6, closeViewCommand);
        Set<WithdrawVerificationView> set = z;
        if (set != null && !set.isEmpty()) {
            for (WithdrawVerificationView withdrawVerificationView: z) {
                withdrawVerificationView.close();
            }
            y.a(closeViewCommand)
                    .b(y.a_6, closeViewCommand);
        }
    }

}
