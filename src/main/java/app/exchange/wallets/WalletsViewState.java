/*
 * Sits between the presenter and any attached WalletsSearchView. Each of the four interface
 * methods wraps its arguments in a command object and hands that command to y. If set z holds
 * views, it then calls the same method on each of them and hands the command to y a second time.
 * Each command keeps its arguments, so its a() method can repeat the call on any view it is given.
 * All four commands use the library's OneExecutionStateStrategy, under which a command is run once
 * and then dropped.
 */
package app.exchange.wallets;

import app.wallet.model.Wallet;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.List;
import java.util.Set;

public class WalletsViewState extends b.c.a.l.a<WalletsSearchView> implements WalletsSearchView {

    public class ClearSearchCommand extends b.c.a.l.b_2 {
        public ClearSearchCommand() {
            super("clearSearch", OneExecutionStateStrategy.class);
        }

        /**
         * Repeats clearSearch on the view passed in.
         */
        @Override
        public void a(b.c.a.f view) {
            ((WalletsSearchView) view).clearSearch();
        }
    }

    @Override
    public void clearSearch() {
        ClearSearchCommand clearSearchCommand = new ClearSearchCommand();
        b.c.a.l.c<WalletsSearchView> eventDispatcher = this.y;
        // The command is handed to y before any view runs it; the views are then called directly
        // below.
        eventDispatcher.a(clearSearchCommand).a(eventDispatcher.a_6, clearSearchCommand);

        Set<WalletsSearchView> set = this.z;
        // When z is null or empty, the loop and the second hand-off are both skipped, leaving only
        // the first.
        if (set != null && !set.isEmpty()) {
            for (WalletsSearchView view : this.z) {
                view.clearSearch();
            }
            b.c.a.l.c<WalletsSearchView> eventDispatcher2 = this.y;
            // The second hand-off happens only after every view in z has run the call.
            eventDispatcher2.a(clearSearchCommand).b(eventDispatcher2.a_6, clearSearchCommand);
        }
    }

    public class ShowClearSearchButtonCommand extends b.c.a.l.b_2 {

        /**
         * Captured at construction, so a repeat uses the value from the original call; for
         * example, true for a one-letter query even if the text has changed since.
         */
        public final boolean visible;

        public ShowClearSearchButtonCommand(boolean visible) {
            super("showClearSearchButton", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(b.c.a.f view) {
            ((WalletsSearchView) view).setClearSearchButtonVisible(this.visible);
        }
    }

    @Override
    public void setClearSearchButtonVisible(boolean visible) {
        // Follows the same sequence as clearSearch, with the visibility flag captured in the
        // command.
        ShowClearSearchButtonCommand showClearSearchButtonCommand = new ShowClearSearchButtonCommand(visible);
        b.c.a.l.c<WalletsSearchView> eventDispatcher = this.y;
        eventDispatcher.a(showClearSearchButtonCommand).a(eventDispatcher.a_6, showClearSearchButtonCommand);

        Set<WalletsSearchView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (WalletsSearchView view : this.z) {
                view.setClearSearchButtonVisible(visible);
            }
            b.c.a.l.c<WalletsSearchView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showClearSearchButtonCommand).b(eventDispatcher2.a_6, showClearSearchButtonCommand);
        }
    }

    public class ShowNoSearchResultCommand extends b.c.a.l.b_2 {

        public final boolean visible;

        public ShowNoSearchResultCommand(boolean visible) {
            super("showNoSearchResultMessage", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(b.c.a.f view) {
            ((WalletsSearchView) view).showNoSearchResult(this.visible);
        }
    }

    @Override
    public void showNoSearchResult(boolean visible) {
        // Follows the same sequence as clearSearch, with the no-result flag captured in the
        // command.
        ShowNoSearchResultCommand showNoSearchResultCommand = new ShowNoSearchResultCommand(visible);
        b.c.a.l.c<WalletsSearchView> eventDispatcher = this.y;
        eventDispatcher.a(showNoSearchResultCommand).a(eventDispatcher.a_6, showNoSearchResultCommand);

        Set<WalletsSearchView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (WalletsSearchView view : this.z) {
                view.showNoSearchResult(visible);
            }
            b.c.a.l.c<WalletsSearchView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showNoSearchResultCommand).b(eventDispatcher2.a_6, showNoSearchResultCommand);
        }
    }

    public class ShowWalletsCommand extends b.c.a.l.b_2 {

        /**
         * Holds the caller's list reference rather than a copy, so a repeat shows whatever the
         * list contains at that time.
         */
        public final List<Wallet> wallets;

        public ShowWalletsCommand(List<Wallet> wallets) {
            super("showWallets", OneExecutionStateStrategy.class);
            this.wallets = wallets;
        }

        @Override
        public void a(b.c.a.f view) {
            ((WalletsSearchView) view).showWallets(this.wallets);
        }
    }

    @Override
    public void showWallets(List<Wallet> wallets) {
        // Follows the same sequence as clearSearch, with the list captured in the command.
        ShowWalletsCommand showWalletsCommand = new ShowWalletsCommand(wallets);
        b.c.a.l.c<WalletsSearchView> eventDispatcher = this.y;
        eventDispatcher.a(showWalletsCommand).a(eventDispatcher.a_6, showWalletsCommand);

        Set<WalletsSearchView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (WalletsSearchView view : this.z) {
                view.showWallets(wallets);
            }
            b.c.a.l.c<WalletsSearchView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showWalletsCommand).b(eventDispatcher2.a_6, showWalletsCommand);
        }
    }
}
