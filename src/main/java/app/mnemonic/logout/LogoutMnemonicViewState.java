/*
 * Records and forwards every LogoutMnemonicView call. Each interface method wraps its arguments in
 * a command object that carries a tag name and a strategy class, and passes it to
 * mViewCommands.beforeApply. Then, if z holds any elements, it calls the same method on each of
 * them and finishes with afterApply. Each command's a(view) replays its stored call on one given
 * view, with the arguments it captured at creation.
 */
package app.mnemonic.logout;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;

public class LogoutMnemonicViewState extends b.c.a.l.a<LogoutMnemonicView> implements LogoutMnemonicView {

    /**
     * Holds the caller's list reference itself, not a copy, and passes that same object on replay.
     */
    public class ShowIndexesCommand extends b.c.a.l.b_2 {
        public final List<Integer> indexes;

        public ShowIndexesCommand(List<Integer> list) {
            super("showIndexes", AddToEndStrategy.class);
            this.indexes = list;
        }

        /**
         * Casts the given view, so an object that is not a LogoutMnemonicView throws
         * ClassCastException; every command's a() here works this way.
         */
        public void a(b.c.a.f view) {
            ((LogoutMnemonicView) view).showIndexes(this.indexes);
        }
    }

    /**
     * The four error commands differ only in their tag and in which showError method a() replays;
     * each keeps the boolean it was given.
     */
    public class ShowErrorFirstWordCommand extends b.c.a.l.b_2 {

        public final boolean firstWordError;

        public ShowErrorFirstWordCommand(boolean z) {
            super("showErrorFirstWord", AddToEndStrategy.class);
            this.firstWordError = z;
        }

        public void a(b.c.a.f view) {
            ((LogoutMnemonicView) view).showErrorFirstWord(this.firstWordError);
        }
    }

    public class ShowErrorSecondWordCommand extends b.c.a.l.b_2 {

        public final boolean secondWordError;

        public ShowErrorSecondWordCommand(boolean z) {
            super("showErrorSecondWord", AddToEndStrategy.class);
            this.secondWordError = z;
        }

        public void a(b.c.a.f view) {
            ((LogoutMnemonicView) view).showErrorSecondWord(this.secondWordError);
        }
    }

    public class ShowErrorThirdWordCommand extends b.c.a.l.b_2 {

        public final boolean thirdWordError;

        public ShowErrorThirdWordCommand(boolean z) {
            super("showErrorThirdWord", AddToEndStrategy.class);
            this.thirdWordError = z;
        }

        public void a(b.c.a.f view) {
            ((LogoutMnemonicView) view).showErrorThirdWord(this.thirdWordError);
        }
    }

    public class ShowErrorFourthWordCommand extends b.c.a.l.b_2 {

        public final boolean fourthWordError;

        public ShowErrorFourthWordCommand(boolean z) {
            super("showErrorFourthWord", AddToEndStrategy.class);
            this.fourthWordError = z;
        }

        public void a(b.c.a.f view) {
            ((LogoutMnemonicView) view).showErrorFourthWord(this.fourthWordError);
        }
    }

    /**
     * Replays enableLogOut with the stored flag; the presenter sends false after every reload.
     */
    public class EnableLogOutCommand extends b.c.a.l.b_2 {
        public final boolean enabled;

        public EnableLogOutCommand(boolean z) {
            super("enableLogOut", AddToEndStrategy.class);
            this.enabled = z;
        }

        public void a(b.c.a.f view) {
            ((LogoutMnemonicView) view).enableLogOut(this.enabled);
        }
    }

    /**
     * Has no fields because clearFields takes no arguments; a new instance is made on every call.
     */
    public class ClearFieldsCommand extends b.c.a.l.b_2 {
        public ClearFieldsCommand() {
            super("clearFields", AddToEndStrategy.class);
        }

        public void a(b.c.a.f view) {
            ((LogoutMnemonicView) view).clearFields();
        }
    }

    /**
     * Also argument-free; replay calls logOut on the given view.
     */
    public class LogOutCommand extends b.c.a.l.b_2 {
        public LogOutCommand() {
            // Passes OneExecutionStateStrategy.class, whereas most commands here pass AddToEndStrategy.class.
            super("logOut", OneExecutionStateStrategy.class);
        }

        public void a(b.c.a.f view) {
            ((LogoutMnemonicView) view).logOut();
        }
    }

    public class ShowPinViewCommand extends b.c.a.l.b_2 {
        public ShowPinViewCommand() {
            // Shares the OneExecutionStateStrategy.class argument with LogOutCommand.
            super("showPinView", OneExecutionStateStrategy.class);
        }

        public void a(b.c.a.f view) {
            ((LogoutMnemonicView) view).showPinView();
        }
    }

    public class ShowMnemonicViewCommand extends b.c.a.l.b_2 {
        public ShowMnemonicViewCommand() {
            // Uses AddToEndStrategy.class, unlike ShowPinViewCommand.
            super("showMnemonicView", AddToEndStrategy.class);
        }

        public void a(b.c.a.f view) {
            ((LogoutMnemonicView) view).showMnemonicView();
        }
    }

    /**
     * Every method below follows this shape. It builds the command and records it with beforeApply
     * whether or not any view is present. Only when z is non-null and non-empty does it forward
     * the call and then call afterApply.
     */
    public void clearFields() {
        ClearFieldsCommand clearFieldsCommand = new ClearFieldsCommand();
        // Runs before the check on z, so the command reaches mViewCommands even when there is
        // nothing to forward to.
        this.mViewCommands.beforeApply(clearFieldsCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (LogoutMnemonicView clearFields : this.z) {
                clearFields.clearFields();
            }
            // Reached only after the loop; with z null or empty, afterApply is never called for
            // this command.
            this.mViewCommands.afterApply(clearFieldsCommand);
        }
    }

    /**
     * The same flag goes into the command and straight to each element of z, so live calls and
     * replayed calls get the same value.
     */
    public void enableLogOut(boolean z) {
        EnableLogOutCommand enableLogOutCommand = new EnableLogOutCommand(z);
        this.mViewCommands.beforeApply(enableLogOutCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (LogoutMnemonicView enableLogOut : this.z) {
                enableLogOut.enableLogOut(z);
            }
            this.mViewCommands.afterApply(enableLogOutCommand);
        }
    }

    /**
     * Called from LogoutSuccessHandler.run after it tracks menu_logout_success.
     */
    public void logOut() {
        LogOutCommand logOutCommand = new LogOutCommand();
        this.mViewCommands.beforeApply(logOutCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (LogoutMnemonicView logOut : this.z) {
                logOut.logOut();
            }
            this.mViewCommands.afterApply(logOutCommand);
        }
    }

    /**
     * The four showError methods share this shape; true and false are both passed to beforeApply,
     * so clearing an error is recorded as a command as well.
     */
    public void showErrorFirstWord(boolean z) {
        ShowErrorFirstWordCommand showErrorFirstWordCommand = new ShowErrorFirstWordCommand(z);
        this.mViewCommands.beforeApply(showErrorFirstWordCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (LogoutMnemonicView showErrorFirstWord : this.z) {
                showErrorFirstWord.showErrorFirstWord(z);
            }
            this.mViewCommands.afterApply(showErrorFirstWordCommand);
        }
    }

    public void showErrorFourthWord(boolean z) {
        ShowErrorFourthWordCommand showErrorFourthWordCommand = new ShowErrorFourthWordCommand(z);
        this.mViewCommands.beforeApply(showErrorFourthWordCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (LogoutMnemonicView showErrorFourthWord : this.z) {
                showErrorFourthWord.showErrorFourthWord(z);
            }
            this.mViewCommands.afterApply(showErrorFourthWordCommand);
        }
    }

    public void showErrorSecondWord(boolean z) {
        ShowErrorSecondWordCommand showErrorSecondWordCommand = new ShowErrorSecondWordCommand(z);
        this.mViewCommands.beforeApply(showErrorSecondWordCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (LogoutMnemonicView showErrorSecondWord : this.z) {
                showErrorSecondWord.showErrorSecondWord(z);
            }
            this.mViewCommands.afterApply(showErrorSecondWordCommand);
        }
    }

    public void showErrorThirdWord(boolean z) {
        ShowErrorThirdWordCommand showErrorThirdWordCommand = new ShowErrorThirdWordCommand(z);
        this.mViewCommands.beforeApply(showErrorThirdWordCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (LogoutMnemonicView showErrorThirdWord : this.z) {
                showErrorThirdWord.showErrorThirdWord(z);
            }
            this.mViewCommands.afterApply(showErrorThirdWordCommand);
        }
    }

    /**
     * The presenter calls this with the sorted sample indexes; the same list object goes to the
     * command and to each element of z.
     */
    public void showIndexes(List<Integer> list) {
        ShowIndexesCommand showIndexesCommand = new ShowIndexesCommand(list);
        this.mViewCommands.beforeApply(showIndexesCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (LogoutMnemonicView showIndexes : this.z) {
                showIndexes.showIndexes(list);
            }
            this.mViewCommands.afterApply(showIndexesCommand);
        }
    }

    /**
     * Takes no arguments; each call records a new ShowMnemonicViewCommand before forwarding.
     */
    public void showMnemonicView() {
        ShowMnemonicViewCommand showMnemonicViewCommand = new ShowMnemonicViewCommand();
        this.mViewCommands.beforeApply(showMnemonicViewCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (LogoutMnemonicView showMnemonicView : this.z) {
                showMnemonicView.showMnemonicView();
            }
            this.mViewCommands.afterApply(showMnemonicViewCommand);
        }
    }

    public void showPinView() {
        ShowPinViewCommand showPinViewCommand = new ShowPinViewCommand();
        this.mViewCommands.beforeApply(showPinViewCommand);
        if (this.z != null && !this.z.isEmpty()) {
            for (LogoutMnemonicView showPinView : this.z) {
                showPinView.showPinView();
            }
            this.mViewCommands.afterApply(showPinViewCommand);
        }
    }
}
