/*
 * Acts as the view state for ConfirmView. Each ConfirmView call is wrapped in a new command object
 * and passed to y's first step. The call is then forwarded to every view in the set z. Only when
 * that set holds at least one view is the command passed to y's second step. Three of the commands
 * use AddToEndStrategy and the toast command uses OneExecutionStateStrategy.
 */
package app.wallet.deploy;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Set;

// Keeps each view command in the view state and replays it to the attached views.
public class ConfirmPresenter extends b.c.a.l.a<ConfirmView> implements ConfirmView {

    /**
     * Replays hideConfirmButton on the view it is given, under the tag "hideConfirmButton".
     */
    public class HideConfirmButtonCommand extends b.c.a.l.b_2 {
        public HideConfirmButtonCommand() {
            super("hideConfirmButton", AddToEndStrategy.class);
        }

        @Override // b.c.a.l.b_2
        public void a(b.c.a.f fromView) {
            ((ConfirmView) fromView).hideConfirmButton();
        }
    }

    public class CloseDialogCommand extends b.c.a.l.b_2 {
        public CloseDialogCommand() {
            super("closeDialog", AddToEndStrategy.class);
        }

        @Override // b.c.a.l.b_2
        public void a(b.c.a.f fromView) {
            ((ConfirmView) fromView).closeDialog();
        }
    }

    /**
     * Replays activateTon on the view it is given.
     */
    public class ActivateTonCommand extends b.c.a.l.b_2 {
        public ActivateTonCommand() {
            super("activateTon", AddToEndStrategy.class);
        }

        @Override // b.c.a.l.b_2
        public void a(b.c.a.f fromView) {
            ((ConfirmView) fromView).activateTon();
        }
    }

    /**
     * Carries the message id, so a replay shows the same message as the original call.
     */
    public class ShowToastCommand extends b.c.a.l.b_2 {
        public final int messageId;

        public ShowToastCommand(int i) {
            // Uses OneExecutionStateStrategy, which drops the command after it has run once, so a
            // view attached later does not get the toast again.
            super("showToastMessage", OneExecutionStateStrategy.class);
            this.messageId = i;
        }

        @Override // b.c.a.l.b_2
        public void a(b.c.a.f fromView) {
            ((ConfirmView) fromView).showToastMessage(this.messageId);
        }
    }

    @Override // app.wallet.deploy.ConfirmView
    public void activateTon() {
        ActivateTonCommand activateTonCommand = new ActivateTonCommand();
        // Builds a new command on every call, so repeated calls give separate commands.
        this.y.a(activateTonCommand).a(this.y.a_6, activateTonCommand);
        Set<ConfirmView> set = this.z;
        // With a null or empty set, no view is called and the second step is skipped.
        if (!(set == null || set.isEmpty())) {
            for (ConfirmView view : this.z) {
                view.activateTon();
            }
            // Runs only after every view has been called.
            this.y.a(activateTonCommand).b(this.y.a_6, activateTonCommand);
        }
    }

    @Override // app.wallet.deploy.ConfirmView
    public void closeDialog() {
        CloseDialogCommand closeDialogCommand = new CloseDialogCommand();
        this.y.a(closeDialogCommand).a(this.y.a_6, closeDialogCommand);
        Set<ConfirmView> set = this.z;
        if (!(set == null || set.isEmpty())) {
            for (ConfirmView view : this.z) {
                view.closeDialog();
            }
            this.y.a(closeDialogCommand).b(this.y.a_6, closeDialogCommand);
        }
    }

    @Override // app.wallet.deploy.ConfirmView
    public void hideConfirmButton() {
        HideConfirmButtonCommand hideConfirmButtonCommand = new HideConfirmButtonCommand();
        this.y.a(hideConfirmButtonCommand).a(this.y.a_6, hideConfirmButtonCommand);
        Set<ConfirmView> set = this.z;
        if (!(set == null || set.isEmpty())) {
            for (ConfirmView view : this.z) {
                view.hideConfirmButton();
            }
            this.y.a(hideConfirmButtonCommand).b(this.y.a_6, hideConfirmButtonCommand);
        }
    }

    @Override // app.wallet.deploy.ConfirmView
    public void showToastMessage(int i) {
        ShowToastCommand showToastCommand = new ShowToastCommand(i);
        this.y.a(showToastCommand).a(this.y.a_6, showToastCommand);
        Set<ConfirmView> set = this.z;
        if (!(set == null || set.isEmpty())) {
            for (ConfirmView view : this.z) {
                view.showToastMessage(i);
            }
            this.y.a(showToastCommand).b(this.y.a_6, showToastCommand);
        }
    }
}
