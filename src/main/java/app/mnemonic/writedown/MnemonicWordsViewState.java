/*
 * Moxy view state for the write-down screen. Each of the ten view methods wraps its arguments in a
 * matching ViewCommand, records it in mViewCommands with beforeApply, calls the same method on
 * every attached view, then calls afterApply. All ten commands use AddToEndStrategy, so each call
 * stays in the queue in call order and is replayed to a view that attaches later; a recreated
 * screen therefore gets its word list, words, counter and button changes back in sequence.
 */
package app.mnemonic.writedown;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.util.List;

public class MnemonicWordsViewState extends MvpViewState<MnemonicWordsView> implements MnemonicWordsView {

    /**
     * Carries the whole word list so a late-attaching view can rebuild its list from the queue.
     */
    public class ShowWordsCommand extends ViewCommand {
        /**
         * Holds the caller's list by reference, not a copy, so changes made to that list after the
         * call show up when the command is replayed.
         */
        public final List<String> words;

        public ShowWordsCommand(List<String> words) {
            super("showWords", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.words = words;
        }

        @Override
        public void apply(MvpView viewTarget) {
            MnemonicWordsView view = (MnemonicWordsView) viewTarget;
            view.showWords(words);
        }
    }

    /**
     * The command is built and queued before any view is touched, so even a call made with no
     * views attached is remembered.
     */
    @Override
    public void showWords(List<String> words) {
        ShowWordsCommand injectorCommand = new ShowWordsCommand(words);
        mViewCommands.beforeApply(injectorCommand);
        // With no view attached the method stops before afterApply; the command queued by
        // beforeApply is delivered when a view attaches instead.
        if (mViews == null || mViews.isEmpty()) return;
        for (MnemonicWordsView view : mViews) {
            view.showWords(words);
        }

        // afterApply runs only once every attached view has handled the call.
        mViewCommands.afterApply(injectorCommand);
    }


    /**
     * One command per shown word; since AddToEndStrategy keeps each of them, stepping through 12
     * words leaves 12 showWord commands, and a re-attached view replays them all and ends on the
     * last index.
     */
    public class ShowWordCommand extends ViewCommand {
        public final int wordIndex;

        public ShowWordCommand(int wordIndex) {
            super("showWord", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.wordIndex = wordIndex;
        }

        @Override
        public void apply(MvpView viewTarget) {
            MnemonicWordsView view = (MnemonicWordsView) viewTarget;
            view.showWord(wordIndex);
        }
    }

    @Override
    public void showWord(int wordIndex) {
        // The index is passed through as given; nothing here checks it against the word count.
        ShowWordCommand injectorCommand = new ShowWordCommand(wordIndex);
        mViewCommands.beforeApply(injectorCommand);
        if (mViews == null || mViews.isEmpty()) return;
        for (MnemonicWordsView view : mViews) {
            view.showWord(wordIndex);
        }

        mViewCommands.afterApply(injectorCommand);
    }

    /**
     * Stores index and count together so a replayed counter shows the pair exactly as it was at
     * the time of the call.
     */
    public class ShowWordCounterCommand extends ViewCommand {
        public final int wordIndex;
        public final int wordCount;

        public ShowWordCounterCommand(int wordIndex, int wordCount) {
            super("showWordCounter", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.wordIndex = wordIndex;
            this.wordCount = wordCount;
        }

        @Override
        public void apply(MvpView viewTarget) {
            MnemonicWordsView view = (MnemonicWordsView) viewTarget;
            view.showWordCounter(wordIndex, wordCount);
        }
    }

    /**
     * For word index 3 of 12 the command holds (3, 12) and every attached view gets
     * showWordCounter(3, 12); how the index is displayed is left to the view.
     */
    @Override
    public void showWordCounter(int wordIndex, int wordCount) {
        ShowWordCounterCommand injectorCommand = new ShowWordCounterCommand(wordIndex, wordCount);
        mViewCommands.beforeApply(injectorCommand);
        if (mViews == null || mViews.isEmpty()) return;
        for (MnemonicWordsView view : mViews) {
            view.showWordCounter(wordIndex, wordCount);
        }

        mViewCommands.afterApply(injectorCommand);
    }


    /**
     * Has no arguments; like every command here it is kept and replayed, so a later-attaching view
     * receives showLogOutView again.
     */
    public class ShowLogOutViewCommand extends ViewCommand {
        public ShowLogOutViewCommand() {
            super("showLogOutView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView viewTarget) {
            MnemonicWordsView view = (MnemonicWordsView) viewTarget;
            view.showLogOutView();
        }
    }

    @Override
    public void showLogOutView() {
        ShowLogOutViewCommand injectorCommand = new ShowLogOutViewCommand();
        mViewCommands.beforeApply(injectorCommand);
        if (mViews == null || mViews.isEmpty()) return;
        for (MnemonicWordsView view : mViews) {
            view.showLogOutView();
        }

        mViewCommands.afterApply(injectorCommand);
    }

    /**
     * Argument-free command for the backup view, replayed in order with the rest of the queue.
     */
    public class ShowBackupViewCommand extends ViewCommand {
        public ShowBackupViewCommand() {
            super("showBackupView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView viewTarget) {
            MnemonicWordsView view = (MnemonicWordsView) viewTarget;
            view.showBackupView();
        }
    }

    @Override
    public void showBackupView() {
        ShowBackupViewCommand injectorCommand = new ShowBackupViewCommand();
        mViewCommands.beforeApply(injectorCommand);
        if (mViews == null || mViews.isEmpty()) return;
        for (MnemonicWordsView view : mViews) {
            view.showBackupView();
        }

        mViewCommands.afterApply(injectorCommand);
    }

    /**
     * Argument-free command for the backup success view; its place in the queue decides whether a
     * replay delivers it before or after other commands.
     */
    public class ShowBackupSuccessViewCommand extends ViewCommand {
        public ShowBackupSuccessViewCommand() {
            super("showBackupSuccessView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView viewTarget) {
            MnemonicWordsView view = (MnemonicWordsView) viewTarget;
            view.showBackupSuccessView();
        }
    }

    @Override
    public void showBackupSuccessView() {
        ShowBackupSuccessViewCommand injectorCommand = new ShowBackupSuccessViewCommand();
        mViewCommands.beforeApply(injectorCommand);
        if (mViews == null || mViews.isEmpty()) return;
        for (MnemonicWordsView view : mViews) {
            view.showBackupSuccessView();
        }

        mViewCommands.afterApply(injectorCommand);
    }

    /**
     * Showing and hiding the Done button are separate commands, both kept, so a replay sends them
     * in call order and the last one sent decides the button's state.
     */
    public class ShowButtonDoneCommand extends ViewCommand {
        public ShowButtonDoneCommand() {
            super("showButtonDone", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView viewTarget) {
            MnemonicWordsView view = (MnemonicWordsView) viewTarget;
            view.showButtonDone();
        }
    }

    @Override
    public void showButtonDone() {
        ShowButtonDoneCommand injectorCommand = new ShowButtonDoneCommand();
        mViewCommands.beforeApply(injectorCommand);
        if (mViews == null || mViews.isEmpty()) return;
        for (MnemonicWordsView view : mViews) {
            view.showButtonDone();
        }

        mViewCommands.afterApply(injectorCommand);
    }

    /**
     * For show, hide, show the queue replays all three, and the last call a view receives is
     * showButtonDone.
     */
    public class HideButtonDoneCommand extends ViewCommand {
        public HideButtonDoneCommand() {
            super("hideButtonDone", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView viewTarget) {
            MnemonicWordsView view = (MnemonicWordsView) viewTarget;
            view.hideButtonDone();
        }
    }

    @Override
    public void hideButtonDone() {
        HideButtonDoneCommand injectorCommand = new HideButtonDoneCommand();
        mViewCommands.beforeApply(injectorCommand);
        if (mViews == null || mViews.isEmpty()) return;
        for (MnemonicWordsView view : mViews) {
            view.hideButtonDone();
        }

        mViewCommands.afterApply(injectorCommand);
    }

    /**
     * Carries the visibility flag; true and false calls are both kept and replayed, with the last
     * call winning.
     */
    public class ShowButtonPreviousCommand extends ViewCommand {
        public final boolean visible;

        public ShowButtonPreviousCommand(boolean visible) {
            super("showButtonPrevious", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView viewTarget) {
            MnemonicWordsView view = (MnemonicWordsView) viewTarget;
            view.showButtonPrevious(visible);
        }
    }

    /**
     * Unlike Done, one method covers both states through the visible argument.
     */
    @Override
    public void showButtonPrevious(boolean visible) {
        ShowButtonPreviousCommand injectorCommand = new ShowButtonPreviousCommand(visible);
        mViewCommands.beforeApply(injectorCommand);
        if (mViews == null || mViews.isEmpty()) return;
        for (MnemonicWordsView view : mViews) {
            view.showButtonPrevious(visible);
        }

        mViewCommands.afterApply(injectorCommand);
    }

    /**
     * Argument-free command for the overlay warning; since AddToEndStrategy keeps it, a view that
     * attaches later is sent the warning again.
     */
    public class ShowOverlayWarningViewCommand extends ViewCommand {
        public ShowOverlayWarningViewCommand() {
            super("showOverlayWarningView", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView viewTarget) {
            MnemonicWordsView view = (MnemonicWordsView) viewTarget;
            view.showOverlayWarningView();
        }
    }

    /**
     * Follows the same record, forward, afterApply order as the other nine methods.
     */
    @Override
    public void showOverlayWarningView() {
        ShowOverlayWarningViewCommand injectorCommand = new ShowOverlayWarningViewCommand();
        mViewCommands.beforeApply(injectorCommand);
        if (mViews == null || mViews.isEmpty()) return;
        for (MnemonicWordsView view : mViews) {
            view.showOverlayWarningView();
        }

        mViewCommands.afterApply(injectorCommand);
    }
}
