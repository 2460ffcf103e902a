package app.exchange.wallets;

import app.wallet.model.Wallet;

import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Each call becomes a named command and is also forwarded to every attached view. Commands capture
 * their arguments when created.
 */
public class WalletsViewState extends MvpViewState<WalletsSearchView> implements WalletsSearchView {

    public class ClearSearchCommand extends ViewCommand {
        public ClearSearchCommand() {
            super("clearSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((WalletsSearchView) view).clearSearch();
        }
    }

    @Override
    public void clearSearch() {
        ClearSearchCommand clearSearchCommand = new ClearSearchCommand();
        ViewCommands<WalletsSearchView> eventDispatcher = this.mViewCommands;
        // The command goes to the dispatcher before any view runs it, so it is recorded even when
        // no view is attached.
        eventDispatcher.beforeApply(clearSearchCommand);

        Set<WalletsSearchView> set = this.mViews;
        // With no attached views, only the recording happens. The second dispatcher call follows
        // only after the views have run the command.
        if (set != null && !set.isEmpty()) {
            for (WalletsSearchView view : this.mViews) {
                view.clearSearch();
            }
            ViewCommands<WalletsSearchView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(clearSearchCommand);
        }
    }

    public class ShowClearSearchButtonCommand extends ViewCommand {

        public final boolean visible;

        public ShowClearSearchButtonCommand(boolean visible) {
            super("showClearSearchButton", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView view) {
            ((WalletsSearchView) view).setClearSearchButtonVisible(this.visible);
        }
    }

    @Override
    public void setClearSearchButtonVisible(boolean visible) {
        ShowClearSearchButtonCommand showClearSearchButtonCommand = new ShowClearSearchButtonCommand(visible);
        ViewCommands<WalletsSearchView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showClearSearchButtonCommand);

        Set<WalletsSearchView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (WalletsSearchView view : this.mViews) {
                view.setClearSearchButtonVisible(visible);
            }
            ViewCommands<WalletsSearchView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showClearSearchButtonCommand);
        }
    }

    public class ShowNoSearchResultCommand extends ViewCommand {

        public final boolean visible;

        public ShowNoSearchResultCommand(boolean visible) {
            super("showNoSearchResultMessage", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView view) {
            ((WalletsSearchView) view).showNoSearchResult(this.visible);
        }
    }

    @Override
    public void showNoSearchResult(boolean visible) {
        ShowNoSearchResultCommand showNoSearchResultCommand = new ShowNoSearchResultCommand(visible);
        ViewCommands<WalletsSearchView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showNoSearchResultCommand);

        Set<WalletsSearchView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (WalletsSearchView view : this.mViews) {
                view.showNoSearchResult(visible);
            }
            ViewCommands<WalletsSearchView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showNoSearchResultCommand);
        }
    }

    public class ShowWalletsCommand extends ViewCommand {

        /**
         * Holds the list reference as given, so changing that list later changes what this command
         * shows.
         */
        public final List<Wallet> wallets;

        public ShowWalletsCommand(List<Wallet> wallets) {
            super("showWallets", OneExecutionStateStrategy.class);
            this.wallets = wallets;
        }

        @Override
        public void apply(MvpView view) {
            ((WalletsSearchView) view).showWallets(this.wallets);
        }
    }

    @Override
    public void showWallets(List<Wallet> wallets) {
        ShowWalletsCommand showWalletsCommand = new ShowWalletsCommand(wallets);
        ViewCommands<WalletsSearchView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showWalletsCommand);

        Set<WalletsSearchView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (WalletsSearchView view : this.mViews) {
                view.showWallets(wallets);
            }
            ViewCommands<WalletsSearchView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showWalletsCommand);
        }
    }
}
