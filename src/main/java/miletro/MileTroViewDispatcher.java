package miletro;

/**
 * Each view method wraps its call in a command and hands it to y before touching any view, so that
 * step happens even with no view attached.
 */
public class MileTroViewDispatcher extends com.arellomobile.mvp.viewstate.MvpViewState<MileTroView> implements MileTroView {

    @Override
    public void finishWithSuccessResult() {
        FinishWithSuccessCommand cmd = new FinishWithSuccessCommand();
        mViewCommands.beforeApply(cmd);

        // Forward the command to the attached views
        if (mViews != null && mViews.isEmpty() == false) {
            for (MileTroView view: mViews) {
                view.finishWithSuccessResult();
            }

            // Runs only when at least one view got the call; with none, only the first call on the
            // command happens.
            mViewCommands.afterApply(cmd);
        }
    }

    /* Commands */

    public class FinishWithSuccessCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public FinishWithSuccessCommand() {
            super("finishActivityWithSuccessResult", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((MileTroView)target).finishWithSuccessResult();
        }
    }

    public class ShowToastMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final int messageResId;

        public ShowToastMessageCommand(int messageResId) {
            super("showToastMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.messageResId = messageResId;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((MileTroView)target).showToastMessage(messageResId);
        }
    }

    @Override
    public void showToastMessage(int messageResId) {
        ShowToastMessageCommand cmd = new ShowToastMessageCommand(messageResId);
        mViewCommands.beforeApply(cmd);

        if (mViews != null && mViews.isEmpty() == false) {
            for (MileTroView view: mViews) {
                view.showToastMessage(messageResId);
            }

            mViewCommands.afterApply(cmd);
        }
    }
}
