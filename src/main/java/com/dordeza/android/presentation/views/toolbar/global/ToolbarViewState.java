/*
 * Turns each ToolbarView call into a Command and passes it to every attached view. The show and
 * hide calls share the tag "searchMode" under AddToEndSingleStrategy, so only the latest is kept
 * for replay, while closeScreen runs once.
 */
package com.dordeza.android.presentation.views.toolbar.global;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/** GlobalToolbar's view state: search mode is kept (one command of the two), closing runs once. */
public class ToolbarViewState extends MvpViewState<ToolbarView> implements ToolbarView {

    @Override
    public void closeScreen() {
        run(new Command("closeScreen", OneExecutionStateStrategy.class, 0));
    }

    @Override
    public void showSearchMode() {
        run(new Command("searchMode", AddToEndSingleStrategy.class, 1));
    }

    @Override
    public void hideSearchMode() {
        run(new Command("searchMode", AddToEndSingleStrategy.class, 2));
    }

    private void run(Command command) {
        // beforeApply queues the command by its strategy even when no view is attached, so it can
        // be replayed when one attaches. afterApply then lets the strategy drop it, as
        // OneExecutionStateStrategy does after closeScreen.
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (ToolbarView view : mViews) {
            command.apply(view);
        }
        mViewCommands.afterApply(command);
    }

    static final class Command extends ViewCommand<ToolbarView> {
        final int kind;

        Command(String tag, Class<? extends com.arellomobile.mvp.viewstate.strategy.StateStrategy> strategy, int kind) {
            super(tag, strategy);
            this.kind = kind;
        }

        @Override
        public void apply(ToolbarView view) {
            // kind 0 closes the screen and 1 shows search mode; any other value hides it.
            if (kind == 0) {
                view.closeScreen();
            } else if (kind == 1) {
                view.showSearchMode();
            } else {
                view.hideSearchMode();
            }
        }
    }
}
