/*
 * View-state proxy for the wallet search screen: every SearchView call becomes a command object
 * that is handed to mViewCommands.beforeApply, forwarded to each SearchView in set z, and then
 * passed to afterApply. The nine nested command classes each store their call's arguments. In
 * their a method they cast the given target to SearchView and repeat the same call on it. All nine
 * are built with Moxy's OneExecutionStateStrategy. When z is null or empty, the call reaches no
 * view and afterApply is skipped, so only the beforeApply step happens.
 */
package app.buycrypto.wallets;

import java.util.List;
import java.util.Set;

import app.wallet.model3.Coin;
import app.buy.model.ListItem;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class SearchPresenter extends b.c.a.l.a<SearchView> implements SearchView {

    /**
     * Carries no arguments; applying it calls closeView on the target.
     */
    public class CloseViewCommand extends b.c.a.l.b_2 {
        public CloseViewCommand() {
            // The string is the command's tag and the strategy class goes to the base command;
            // under Moxy's OneExecutionStateStrategy a command runs once on the views present and
            // is not replayed to views that attach later.
            super("closeView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((SearchView) feeEventTarget).closeView();
        }
    }

    public class ClearSearchCommand extends b.c.a.l.b_2 {
        public ClearSearchCommand() {
            super("clearSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((SearchView) feeEventTarget).clearSearch();
        }
    }

    public class HideSearchCommand extends b.c.a.l.b_2 {
        /**
         * Kept as given and passed unchanged to the view's hideSearch; the proxy never invokes it
         * itself.
         */
        public final Function0<Unit> callback;

        public HideSearchCommand(Function0<Unit> callback) {
            super("hideSearch", OneExecutionStateStrategy.class);
            this.callback = callback;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((SearchView) feeEventTarget).hideSearch(this.callback);
        }
    }

    public class SelectWalletCommand extends b.c.a.l.b_2 {
        /**
         * The Coin is stored as given, with no check, so a null wallet reaches the view as null.
         */
        public final Coin wallet;

        public SelectWalletCommand(Coin wallet) {
            super("selectWallet", OneExecutionStateStrategy.class);
            this.wallet = wallet;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((SearchView) feeEventTarget).selectWallet(this.wallet);
        }
    }

    public class ShowClearSearchButtonCommand extends b.c.a.l.b_2 {
        /**
         * Holds the show flag despite its name; true and false are both forwarded as is.
         */
        public final boolean selected;

        public ShowClearSearchButtonCommand(boolean show) {
            super("showClearSearchButton", OneExecutionStateStrategy.class);
            this.selected = show;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((SearchView) feeEventTarget).showClearSearchButton(this.selected);
        }
    }

    public class ShowNoSearchResultMessageCommand extends b.c.a.l.b_2 {
        /**
         * Same naming as above: this field is the show flag for the no-results message.
         */
        public final boolean selected;

        public ShowNoSearchResultMessageCommand(boolean show) {
            super("showNoSearchResultMessage", OneExecutionStateStrategy.class);
            this.selected = show;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((SearchView) feeEventTarget).showNoSearchResultMessage(this.selected);
        }
    }

    public class ShowSearchCommand extends b.c.a.l.b_2 {
        public ShowSearchCommand() {
            super("showSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((SearchView) feeEventTarget).showSearch();
        }
    }

    public class ShowWalletSelectionCommand extends b.c.a.l.b_2 {
        /**
         * Callback the view receives alongside the list; the proxy never calls it.
         */
        public final Function1<? super ListItem.WalletItem, Unit> onWalletSelected;
        public final List<? extends ListItem.WalletItem> wallets;

        public ShowWalletSelectionCommand(List<? extends ListItem.WalletItem> list, Function1<? super ListItem.WalletItem, Unit> onWalletSelected) {
            // The tag is showWalletSelectionView, matching the SearchView method rather than the
            // class name.
            super("showWalletSelectionView", OneExecutionStateStrategy.class);
            this.wallets = list;
            this.onWalletSelected = onWalletSelected;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((SearchView) feeEventTarget).showWalletSelectionView(this.wallets, this.onWalletSelected);
        }
    }

    public class ShowWalletsCommand extends b.c.a.l.b_2 {
        /**
         * Holds the caller's list reference, not a copy, so later edits to that list are what the
         * command carries.
         */
        public final List<? extends ListItem> wallets;

        public ShowWalletsCommand(List<? extends ListItem> list) {
            super("showWallets", OneExecutionStateStrategy.class);
            this.wallets = list;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((SearchView) feeEventTarget).showWallets(this.wallets);
        }
    }

    @Override // app.buycrypto.wallets.SearchView
    public void showNoSearchResultMessage(boolean show) {
        // Order matters: the command goes to beforeApply before any view sees the call, and
        // afterApply runs only after every view in z has handled it.
        ShowNoSearchResultMessageCommand showNoSearchResultMessageCommand = new ShowNoSearchResultMessageCommand(show);
        this.mViewCommands.beforeApply(showNoSearchResultMessageCommand);
        Set<SearchView> set = this.z;
        // With z null or empty, the loop is skipped and afterApply is not called for this command.
        if (set != null && !set.isEmpty()) {
            for (SearchView searchView : this.z) {
                searchView.showNoSearchResultMessage(show);
            }
            this.mViewCommands.afterApply(showNoSearchResultMessageCommand);
        }
    }

    @Override // app.buycrypto.wallets.SearchView
    public void selectWallet(Coin wallet) {
        // The same Coin instance is forwarded to every view in z.
        SelectWalletCommand selectWalletCommand = new SelectWalletCommand(wallet);
        this.mViewCommands.beforeApply(selectWalletCommand);
        Set<SearchView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (SearchView searchView : this.z) {
                searchView.selectWallet(wallet);
            }
            this.mViewCommands.afterApply(selectWalletCommand);
        }
    }

    @Override // app.buycrypto.wallets.SearchView
    public void showSearch() {
        // With no arguments, a new ShowSearchCommand is still created on each call to carry the
        // tag and strategy.
        ShowSearchCommand showSearchCommand = new ShowSearchCommand();
        this.mViewCommands.beforeApply(showSearchCommand);
        Set<SearchView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (SearchView searchView : this.z) {
                searchView.showSearch();
            }
            this.mViewCommands.afterApply(showSearchCommand);
        }
    }

    @Override // app.buycrypto.wallets.SearchView
    public void closeView() {
        CloseViewCommand closeViewCommand = new CloseViewCommand();
        this.mViewCommands.beforeApply(closeViewCommand);
        Set<SearchView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (SearchView searchView : this.z) {
                searchView.closeView();
            }
            this.mViewCommands.afterApply(closeViewCommand);
        }
    }

    @Override // app.buycrypto.wallets.SearchView
    public void showClearSearchButton(boolean show) {
        // The show flag is forwarded as is, and each call builds a fresh command even when the
        // flag has not changed.
        ShowClearSearchButtonCommand showClearSearchButtonCommand = new ShowClearSearchButtonCommand(show);
        this.mViewCommands.beforeApply(showClearSearchButtonCommand);
        Set<SearchView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (SearchView searchView : this.z) {
                searchView.showClearSearchButton(show);
            }
            this.mViewCommands.afterApply(showClearSearchButtonCommand);
        }
    }

    @Override // app.buycrypto.wallets.SearchView
    public void clearSearch() {
        ClearSearchCommand clearSearchCommand = new ClearSearchCommand();
        this.mViewCommands.beforeApply(clearSearchCommand);
        Set<SearchView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (SearchView searchView : this.z) {
                searchView.clearSearch();
            }
            this.mViewCommands.afterApply(clearSearchCommand);
        }
    }

    @Override // app.buycrypto.wallets.SearchView
    public void hideSearch(Function0<Unit> callback) {
        // Every view in z receives the identical callback instance.
        HideSearchCommand hideSearchCommand = new HideSearchCommand(callback);
        this.mViewCommands.beforeApply(hideSearchCommand);
        Set<SearchView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (SearchView searchView : this.z) {
                searchView.hideSearch(callback);
            }
            this.mViewCommands.afterApply(hideSearchCommand);
        }
    }

    @Override // app.buycrypto.wallets.SearchView
    public void showWallets(List<? extends ListItem> list) {
        // The list is passed to each view as received; an empty list is forwarded like any other.
        ShowWalletsCommand showWalletsCommand = new ShowWalletsCommand(list);
        this.mViewCommands.beforeApply(showWalletsCommand);
        Set<SearchView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (SearchView searchView : this.z) {
                searchView.showWallets(list);
            }
            this.mViewCommands.afterApply(showWalletsCommand);
        }
    }

    @Override // app.buycrypto.wallets.SearchView
    public void showWalletSelectionView(List<? extends ListItem.WalletItem> list, Function1<? super ListItem.WalletItem, Unit> onWalletSelected) {
        // Both the list and the selection callback go to every view in z unchanged.
        ShowWalletSelectionCommand showWalletSelectionCommand = new ShowWalletSelectionCommand(list, onWalletSelected);
        this.mViewCommands.beforeApply(showWalletSelectionCommand);
        Set<SearchView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (SearchView searchView : this.z) {
                searchView.showWalletSelectionView(list, onWalletSelected);
            }
            this.mViewCommands.afterApply(showWalletSelectionCommand);
        }
    }
}
