/*
 * Fans each SignMessageView call out to the views held in z, and records the call as a command
 * object whose a method repeats it on a given view. Every method follows the same order: build the
 * command, pass it to y.beforeApply, call the method on each view in z, then pass the command to
 * y.afterApply. When z is null or empty, the command still reaches beforeApply, but no view is
 * called and afterApply is skipped.
 */
package app.sign.message;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.Iterator;
import java.util.Set;

public class SignMessageNotifier extends b.c.a.l.a<SignMessageView> implements SignMessageView {
    public SignMessageNotifier() {
    }

    @Override
    public void showMessage(String message) {
        // The command is built before any view is called, so beforeApply sees it even when z holds
        // no views.
        SignMessageNotifier.ShowMessageCommand command = new SignMessageNotifier.ShowMessageCommand(message);
        b.c.a.l.c<SignMessageView> commands = this.y;
        commands.beforeApply(command);
        Set<SignMessageView> views = this.z;
        if (views != null && !views.isEmpty()) {
            Iterator<SignMessageView> iterator = this.z.iterator();

            while (iterator.hasNext()) {
                SignMessageView view = iterator.next();
                view.showMessage(message);
            }

            commands = this.y;
            commands.afterApply(command);
        }

    }

    @Override
    public void showSendSuccessfully() {
        // This call takes no argument, so the command carries only its tag and its strategy.
        SignMessageNotifier.SendSignMessageSuccessCommand command = new SignMessageNotifier.SendSignMessageSuccessCommand();
        b.c.a.l.c<SignMessageView> commands = this.y;
        commands.beforeApply(command);
        Set<SignMessageView> views = this.z;
        if (views != null && !views.isEmpty()) {
            Iterator<SignMessageView> iterator = this.z.iterator();

            while (iterator.hasNext()) {
                SignMessageView view = iterator.next();
                view.showSendSuccessfully();
            }

            commands = this.y;
            commands.afterApply(command);
        }

    }

    @Override
    public void showLoading() {
        SignMessageNotifier.ShowLoadingCommand command = new SignMessageNotifier.ShowLoadingCommand();
        b.c.a.l.c<SignMessageView> commands = this.y;
        commands.beforeApply(command);
        Set<SignMessageView> views = this.z;
        if (views != null && !views.isEmpty()) {
            Iterator<SignMessageView> iterator = this.z.iterator();

            while (iterator.hasNext()) {
                SignMessageView view = iterator.next();
                view.showLoading();
            }

            commands = this.y;
            commands.afterApply(command);
        }

    }

    @Override
    public void hideLoading() {
        // Showing and hiding the loader use separate command classes, so under
        // AddToEndSingleStrategy each keeps its own latest entry and one does not replace the
        // other.
        SignMessageNotifier.HideLoadingCommand command = new SignMessageNotifier.HideLoadingCommand();
        b.c.a.l.c<SignMessageView> commands = this.y;
        commands.beforeApply(command);
        Set<SignMessageView> views = this.z;
        if (views != null && !views.isEmpty()) {
            Iterator<SignMessageView> iterator = this.z.iterator();

            while (iterator.hasNext()) {
                SignMessageView view = iterator.next();
                view.hideLoading();
            }

            commands = this.y;
            commands.afterApply(command);
        }

    }

    /**
     * Each nested command passes a tag and AddToEndSingleStrategy to its base. Under that Moxy
     * strategy, a new command replaces an earlier stored command of the same class instead of
     * piling up.
     */
    public class HideLoadingCommand extends b.c.a.l.b_2 {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SignMessageView) view).hideLoading();
        }
    }

    public class SendSignMessageSuccessCommand extends b.c.a.l.b_2 {
        public SendSignMessageSuccessCommand() {
            // The tag is "sendSignMessageSuccessfully" rather than the method name, but a still
            // calls showSendSuccessfully.
            super("sendSignMessageSuccessfully", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SignMessageView) view).showSendSuccessfully();
        }
    }

    public class ShowLoadingCommand extends b.c.a.l.b_2 {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SignMessageView) view).showLoading();
        }
    }

    public class ShowMessageCommand extends b.c.a.l.b_2 {
        /**
         * Kept so that a can pass the same text to whichever view it is given.
         */
        public final String message;

        public ShowMessageCommand(String message) {
            super("showMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void a(b.c.a.f view) {
            ((SignMessageView) view).showMessage(this.message);
        }
    }
}
