/*
 * Implements MileTroView by turning each call into a command: it creates the command, passes it to
 * mViewCommands.beforeApply, calls the same method on every MileTroView in z, then passes it to
 * afterApply. Each nested command repeats its call on a target cast to MileTroView.
 */
package miletro;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class MileTroViewDispatcher extends b.c.a.l.a<MileTroView> implements MileTroView {

    @Override
    public void finishWithSuccessResult() {
        FinishWithSuccessCommand cmd = new FinishWithSuccessCommand();
        // beforeApply runs even when z is null or empty, while afterApply runs only after the
        // views were called.
        mViewCommands.beforeApply(cmd);

        // Forward the command to the attached views
        if (z != null && z.isEmpty() == false) {
            for (MileTroView view: z) {
                view.finishWithSuccessResult();
            }

            mViewCommands.afterApply(cmd);
        }
    }

    /* Commands */

    public class FinishWithSuccessCommand extends b.c.a.l.b_2 {

        public FinishWithSuccessCommand() {
            // The tag "finishActivityWithSuccessResult" is not the method name, so anything
            // matching on tags must use this exact string.
            super("finishActivityWithSuccessResult", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((MileTroView)target).finishWithSuccessResult();
        }
    }

    public class ShowToastMessageCommand extends b.c.a.l.b_2 {

        public final int messageResId;

        public ShowToastMessageCommand(int messageResId) {
            // OneExecutionStateStrategy treats the toast as a one-off event, unlike the
            // AddToEndStrategy used for finishing.
            super("showToastMessage", OneExecutionStateStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void a(b.c.a.f target) {
            ((MileTroView)target).showToastMessage(messageResId);
        }
    }

    @Override
    public void showToastMessage(int messageResId) {
        // The resource id is stored in the command so its a method can repeat the same toast.
        ShowToastMessageCommand cmd = new ShowToastMessageCommand(messageResId);
        mViewCommands.beforeApply(cmd);

        if (z != null && z.isEmpty() == false) {
            for (MileTroView view: z) {
                view.showToastMessage(messageResId);
            }

            mViewCommands.afterApply(cmd);
        }
    }
}
