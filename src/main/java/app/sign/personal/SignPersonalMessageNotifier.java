package app.sign.personal;

import java.util.Iterator;
import java.util.Set;

/**
 * Forwards each call to every attached SignPersonalMessageView and wraps it in a command whose
 * a(view) makes the same call again on a given view.
 */
public class SignPersonalMessageNotifier extends com.arellomobile.mvp.viewstate.MvpViewState<SignPersonalMessageView> implements SignPersonalMessageView {
    public SignPersonalMessageNotifier() {
    }

    @Override
    public void onSendSuccessfully() {
        // The command goes to y before any view is called. The second call on y runs only when z
        // holds at least one view; with z null or empty, only the first call happens.
        SignPersonalMessageNotifier.SendSuccessfullyCommand command = new SignPersonalMessageNotifier.SendSuccessfullyCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<SignPersonalMessageView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<SignPersonalMessageView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator<SignPersonalMessageView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                SignPersonalMessageView view = iterator.next();
                view.onSendSuccessfully();
            }

            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    @Override
    public void showMessage(String message) {
        // Same order as onSendSuccessfully. The text is kept in the command, so re-running it
        // shows the same message.
        SignPersonalMessageNotifier.ShowMessageCommand command = new SignPersonalMessageNotifier.ShowMessageCommand(message);
        com.arellomobile.mvp.viewstate.ViewCommands<SignPersonalMessageView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<SignPersonalMessageView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator<SignPersonalMessageView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                SignPersonalMessageView view = iterator.next();
                view.showMessage(message);
            }

            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    @Override
    public void showLoading() {
        // Same two-step order on y as the other calls.
        SignPersonalMessageNotifier.ShowLoadingCommand command = new SignPersonalMessageNotifier.ShowLoadingCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<SignPersonalMessageView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<SignPersonalMessageView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator<SignPersonalMessageView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                SignPersonalMessageView view = iterator.next();
                view.showLoading();
            }

            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    @Override
    public void hideLoading() {
        // Same two-step order on y as the other calls.
        SignPersonalMessageNotifier.HideLoadingCommand command = new SignPersonalMessageNotifier.HideLoadingCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<SignPersonalMessageView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<SignPersonalMessageView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator<SignPersonalMessageView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                SignPersonalMessageView view = iterator.next();
                view.hideLoading();
            }

            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    /**
     * Re-runs onSendSuccessfully on a view; its tag string differs from the method name.
     */
    public class SendSuccessfullyCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public SendSuccessfullyCommand() {
            super("sendSignPersonalMessageSuccessfully", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((SignPersonalMessageView) view).onSendSuccessfully();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((SignPersonalMessageView) view).hideLoading();
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((SignPersonalMessageView) view).showLoading();
        }
    }

    /**
     * Holds the exact text given to showMessage, so a(view) passes it on unchanged.
     */
    public class ShowMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String message;

        public ShowMessageCommand(String message) {
            super("showMessage", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((SignPersonalMessageView) view).showMessage(this.message);
        }
    }
}
