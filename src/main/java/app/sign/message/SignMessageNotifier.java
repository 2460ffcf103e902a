package app.sign.message;

import java.util.Iterator;
import java.util.Set;

/**
 * Forwards each call to every attached SignMessageView and wraps it in a command whose a(view)
 * makes the same call again on a given view.
 */
public class SignMessageNotifier extends com.arellomobile.mvp.viewstate.MvpViewState<SignMessageView> implements SignMessageView {
    public SignMessageNotifier() {
    }

    @Override
    public void showMessage(String message) {
        // The command goes to y before any view is called. The second call on y runs only when z
        // holds at least one view; with z null or empty, only the first call happens.
        SignMessageNotifier.ShowMessageCommand command = new SignMessageNotifier.ShowMessageCommand(message);
        com.arellomobile.mvp.viewstate.ViewCommands<SignMessageView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<SignMessageView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator<SignMessageView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                SignMessageView view = iterator.next();
                view.showMessage(message);
            }

            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    @Override
    public void showSendSuccessfully() {
        // Same order as showMessage. Its tag differs from the method name and from the
        // personal-message screen's tag.
        SignMessageNotifier.SendSignMessageSuccessCommand command = new SignMessageNotifier.SendSignMessageSuccessCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<SignMessageView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<SignMessageView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator<SignMessageView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                SignMessageView view = iterator.next();
                view.showSendSuccessfully();
            }

            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    @Override
    public void showLoading() {
        // Same two-step order on y as the other calls.
        SignMessageNotifier.ShowLoadingCommand command = new SignMessageNotifier.ShowLoadingCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<SignMessageView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<SignMessageView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator<SignMessageView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                SignMessageView view = iterator.next();
                view.showLoading();
            }

            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    @Override
    public void hideLoading() {
        // Same two-step order on y as the other calls.
        SignMessageNotifier.HideLoadingCommand command = new SignMessageNotifier.HideLoadingCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<SignMessageView> commands = this.mViewCommands;
        commands.beforeApply(command);
        Set<SignMessageView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator<SignMessageView> iterator = this.mViews.iterator();

            while (iterator.hasNext()) {
                SignMessageView view = iterator.next();
                view.hideLoading();
            }

            commands = this.mViewCommands;
            commands.afterApply(command);
        }

    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((SignMessageView) view).hideLoading();
        }
    }

    public class SendSignMessageSuccessCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public SendSignMessageSuccessCommand() {
            super("sendSignMessageSuccessfully", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((SignMessageView) view).showSendSuccessfully();
        }
    }

    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((SignMessageView) view).showLoading();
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
            ((SignMessageView) view).showMessage(this.message);
        }
    }
}
