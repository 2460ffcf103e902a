/*
 * Applies the same fan-out pattern to the personal-message signing screen. Each
 * SignPersonalMessageView call becomes a command, is handed to y.beforeApply, is made on every
 * view in the set z, and is then handed to y.afterApply. The view calls and afterApply happen only
 * when z is non-null and non-empty, but beforeApply runs on every call.
 */
package app.sign.personal;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.Iterator;
import java.util.Set;

public class SignPersonalMessageNotifier extends b.c.a.l.a<SignPersonalMessageView> implements SignPersonalMessageView {
    public SignPersonalMessageNotifier() {
    }

    @Override
    public void onSendSuccessfully() {
        // onSendSuccessfully has no argument, so its command holds only a tag and a strategy.
        SignPersonalMessageNotifier.SendSuccessfullyCommand command = new SignPersonalMessageNotifier.SendSuccessfullyCommand();
        b.c.a.l.c<SignPersonalMessageView> commands = this.y;
        commands.beforeApply(command);
        Set<SignPersonalMessageView> views = this.z;
        if (views != null && !views.isEmpty()) {
            Iterator<SignPersonalMessageView> iterator = this.z.iterator();

            while (iterator.hasNext()) {
                SignPersonalMessageView view = iterator.next();
                view.onSendSuccessfully();
            }

            commands = this.y;
            commands.afterApply(command);
        }

    }

    @Override
    public void showMessage(String message) {
        // The text is stored in the command as well as passed to each view, so a can repeat the
        // call with the same text.
        SignPersonalMessageNotifier.ShowMessageCommand command = new SignPersonalMessageNotifier.ShowMessageCommand(message);
        b.c.a.l.c<SignPersonalMessageView> commands = this.y;
        commands.beforeApply(command);
        Set<SignPersonalMessageView> views = this.z;
        // A null or empty z ends the call here, without afterApply.
        if (views != null && !views.isEmpty()) {
            Iterator<SignPersonalMessageView> iterator = this.z.iterator();

            while (iterator.hasNext()) {
                SignPersonalMessageView view = iterator.next();
                view.showMessage(message);
            }

            commands = this.y;
            commands.afterApply(command);
        }

    }

    @Override
    public void showLoading() {
        // Showing and hiding the loader are separate command classes, so AddToEndSingleStrategy
        // keeps the latest of each rather than letting one replace the other.
        SignPersonalMessageNotifier.ShowLoadingCommand command = new SignPersonalMessageNotifier.ShowLoadingCommand();
        b.c.a.l.c<SignPersonalMessageView> commands = this.y;
        commands.beforeApply(command);
        Set<SignPersonalMessageView> views = this.z;
        if (views != null && !views.isEmpty()) {
            Iterator<SignPersonalMessageView> iterator = this.z.iterator();

            while (iterator.hasNext()) {
                SignPersonalMessageView view = iterator.next();
                view.showLoading();
            }

            commands = this.y;
            commands.afterApply(command);
        }

    }

    @Override
    public void hideLoading() {
        SignPersonalMessageNotifier.HideLoadingCommand command = new SignPersonalMessageNotifier.HideLoadingCommand();
        b.c.a.l.c<SignPersonalMessageView> commands = this.y;
        commands.beforeApply(command);
        Set<SignPersonalMessageView> views = this.z;
        if (views != null && !views.isEmpty()) {
            Iterator<SignPersonalMessageView> iterator = this.z.iterator();

            while (iterator.hasNext()) {
                SignPersonalMessageView view = iterator.next();
                view.hideLoading();
            }

            commands = this.y;
            commands.afterApply(command);
        }

    }

    /**
     * The tag "sendSignPersonalMessageSuccessfully" differs from the tag used in
     * SignMessageNotifier, while a calls onSendSuccessfully.
     */
    public class SendSuccessfullyCommand extends b.c.a.l.b_2 {
        public SendSuccessfullyCommand() {
            super("sendSignPersonalMessageSuccessfully", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SignPersonalMessageView) view).onSendSuccessfully();
        }
    }

    /**
     * Under Moxy's AddToEndSingleStrategy, a new command removes the earlier stored command of the
     * same class and is then appended to the end.
     */
    public class HideLoadingCommand extends b.c.a.l.b_2 {
        /**
         * The tag matches the name of the view method that this command repeats.
         */
        public HideLoadingCommand() {
            super("hideLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SignPersonalMessageView) view).hideLoading();
        }
    }

    public class ShowLoadingCommand extends b.c.a.l.b_2 {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndSingleStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((SignPersonalMessageView) view).showLoading();
        }
    }

    /**
     * The only command here that holds state: the text passed to showMessage.
     */
    public class ShowMessageCommand extends b.c.a.l.b_2 {
        public final String message;

        public ShowMessageCommand(String message) {
            super("showMessage", AddToEndSingleStrategy.class);
            this.message = message;
        }

        /**
         * a casts the given view to SignPersonalMessageView before calling it, so it must only
         * receive views of that type.
         */
        @Override
        public void a(b.c.a.f view) {
            ((SignPersonalMessageView) view).showMessage(this.message);
        }
    }
}
