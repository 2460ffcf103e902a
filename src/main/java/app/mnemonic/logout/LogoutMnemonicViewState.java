package app.mnemonic.logout;

import java.util.List;

/**
 * Implements LogoutMnemonicView by wrapping each call in a command and forwarding it to every view
 * in z. All the methods below follow one pattern.
 */
public class LogoutMnemonicViewState extends com.arellomobile.mvp.viewstate.MvpViewState<LogoutMnemonicView> implements LogoutMnemonicView {

    /**
     * Holds the index list by reference and hands the same instance to the view in a(view).
     */
    public class ShowIndexesCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final List<Integer> indexes;

        public ShowIndexesCommand(List<Integer> list) {
            // The tag matches the view method this command invokes. The same holds for every
            // command below.
            super("showIndexes", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.indexes = list;
        }

        public void apply(com.arellomobile.mvp.MvpView view) {
            ((LogoutMnemonicView) view).showIndexes(this.indexes);
        }
    }

    /**
     * This is one of four per-field error commands, first to fourth. Each keeps its flag so that
     * a(view) repeats the live call exactly.
     */
    public class ShowErrorFirstWordCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final boolean firstWordError;

        public ShowErrorFirstWordCommand(boolean z) {
            super("showErrorFirstWord", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.firstWordError = z;
        }

        public void apply(com.arellomobile.mvp.MvpView view) {
            ((LogoutMnemonicView) view).showErrorFirstWord(this.firstWordError);
        }
    }

    public class ShowErrorSecondWordCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final boolean secondWordError;

        public ShowErrorSecondWordCommand(boolean z) {
            super("showErrorSecondWord", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.secondWordError = z;
        }

        public void apply(com.arellomobile.mvp.MvpView view) {
            ((LogoutMnemonicView) view).showErrorSecondWord(this.secondWordError);
        }
    }

    public class ShowErrorThirdWordCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final boolean thirdWordError;

        public ShowErrorThirdWordCommand(boolean z) {
            super("showErrorThirdWord", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.thirdWordError = z;
        }

        public void apply(com.arellomobile.mvp.MvpView view) {
            ((LogoutMnemonicView) view).showErrorThirdWord(this.thirdWordError);
        }
    }

    public class ShowErrorFourthWordCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final boolean fourthWordError;

        public ShowErrorFourthWordCommand(boolean z) {
            super("showErrorFourthWord", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.fourthWordError = z;
        }

        public void apply(com.arellomobile.mvp.MvpView view) {
            ((LogoutMnemonicView) view).showErrorFourthWord(this.fourthWordError);
        }
    }

    /**
     * Keeps the enabled flag so that applying the command gives the same result as the direct
     * call.
     */
    public class EnableLogOutCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final boolean enabled;

        public EnableLogOutCommand(boolean z) {
            super("enableLogOut", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.enabled = z;
        }

        public void apply(com.arellomobile.mvp.MvpView view) {
            ((LogoutMnemonicView) view).enableLogOut(this.enabled);
        }
    }

    /**
     * Takes no arguments. Applying it calls clearFields on the given view.
     */
    public class ClearFieldsCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ClearFieldsCommand() {
            super("clearFields", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        public void apply(com.arellomobile.mvp.MvpView view) {
            ((LogoutMnemonicView) view).clearFields();
        }
    }

    public class LogOutCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public LogOutCommand() {
            // Passes com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class, whereas most commands here pass com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class.
            super("logOut", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        public void apply(com.arellomobile.mvp.MvpView view) {
            ((LogoutMnemonicView) view).logOut();
        }
    }

    public class ShowPinViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowPinViewCommand() {
            // Shares the com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class argument with LogOutCommand.
            super("showPinView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        public void apply(com.arellomobile.mvp.MvpView view) {
            ((LogoutMnemonicView) view).showPinView();
        }
    }

    public class ShowMnemonicViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowMnemonicViewCommand() {
            // Uses com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class, unlike ShowPinViewCommand.
            super("showMnemonicView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        public void apply(com.arellomobile.mvp.MvpView view) {
            ((LogoutMnemonicView) view).showMnemonicView();
        }
    }

    /**
     * Every method follows the same order. It builds the command, runs y's a step, calls each view
     * in z, and runs y's b step only if z held a view.
     */
    public void clearFields() {
        ClearFieldsCommand clearFieldsCommand = new ClearFieldsCommand();
        this.mViewCommands.beforeApply(clearFieldsCommand);
        // A null or empty z skips both the view calls and the b step, so the command has gone
        // through the a step only.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LogoutMnemonicView clearFields : this.mViews) {
                clearFields.clearFields();
            }
            this.mViewCommands.afterApply(clearFieldsCommand);
        }
    }

    public void enableLogOut(boolean z) {
        EnableLogOutCommand enableLogOutCommand = new EnableLogOutCommand(z);
        this.mViewCommands.beforeApply(enableLogOutCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LogoutMnemonicView enableLogOut : this.mViews) {
                enableLogOut.enableLogOut(z);
            }
            this.mViewCommands.afterApply(enableLogOutCommand);
        }
    }

    /**
     * LogoutSuccessHandler reaches the attached views only through this method.
     */
    public void logOut() {
        LogOutCommand logOutCommand = new LogOutCommand();
        this.mViewCommands.beforeApply(logOutCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LogoutMnemonicView logOut : this.mViews) {
                logOut.logOut();
            }
            this.mViewCommands.afterApply(logOutCommand);
        }
    }

    /**
     * The flag is stored in the command and also passed directly to each view.
     */
    public void showErrorFirstWord(boolean z) {
        ShowErrorFirstWordCommand showErrorFirstWordCommand = new ShowErrorFirstWordCommand(z);
        this.mViewCommands.beforeApply(showErrorFirstWordCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LogoutMnemonicView showErrorFirstWord : this.mViews) {
                showErrorFirstWord.showErrorFirstWord(z);
            }
            this.mViewCommands.afterApply(showErrorFirstWordCommand);
        }
    }

    public void showErrorFourthWord(boolean z) {
        ShowErrorFourthWordCommand showErrorFourthWordCommand = new ShowErrorFourthWordCommand(z);
        this.mViewCommands.beforeApply(showErrorFourthWordCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LogoutMnemonicView showErrorFourthWord : this.mViews) {
                showErrorFourthWord.showErrorFourthWord(z);
            }
            this.mViewCommands.afterApply(showErrorFourthWordCommand);
        }
    }

    public void showErrorSecondWord(boolean z) {
        ShowErrorSecondWordCommand showErrorSecondWordCommand = new ShowErrorSecondWordCommand(z);
        this.mViewCommands.beforeApply(showErrorSecondWordCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LogoutMnemonicView showErrorSecondWord : this.mViews) {
                showErrorSecondWord.showErrorSecondWord(z);
            }
            this.mViewCommands.afterApply(showErrorSecondWordCommand);
        }
    }

    public void showErrorThirdWord(boolean z) {
        ShowErrorThirdWordCommand showErrorThirdWordCommand = new ShowErrorThirdWordCommand(z);
        this.mViewCommands.beforeApply(showErrorThirdWordCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LogoutMnemonicView showErrorThirdWord : this.mViews) {
                showErrorThirdWord.showErrorThirdWord(z);
            }
            this.mViewCommands.afterApply(showErrorThirdWordCommand);
        }
    }

    /**
     * Each view receives the same list instance that is stored in the command.
     */
    public void showIndexes(List<Integer> list) {
        ShowIndexesCommand showIndexesCommand = new ShowIndexesCommand(list);
        this.mViewCommands.beforeApply(showIndexesCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LogoutMnemonicView showIndexes : this.mViews) {
                showIndexes.showIndexes(list);
            }
            this.mViewCommands.afterApply(showIndexesCommand);
        }
    }

    public void showMnemonicView() {
        ShowMnemonicViewCommand showMnemonicViewCommand = new ShowMnemonicViewCommand();
        this.mViewCommands.beforeApply(showMnemonicViewCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LogoutMnemonicView showMnemonicView : this.mViews) {
                showMnemonicView.showMnemonicView();
            }
            this.mViewCommands.afterApply(showMnemonicViewCommand);
        }
    }

    /**
     * Follows the same a-then-b order as the other methods, even though its command passes a
     * different class argument.
     */
    public void showPinView() {
        ShowPinViewCommand showPinViewCommand = new ShowPinViewCommand();
        this.mViewCommands.beforeApply(showPinViewCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (LogoutMnemonicView showPinView : this.mViews) {
                showPinView.showPinView();
            }
            this.mViewCommands.afterApply(showPinViewCommand);
        }
    }
}
