/*
 * Sits between callers and any attached SearchView: each interface call is wrapped in a command
 * object, passed through y, and forwarded to every view held in z. Each command stores the
 * method's arguments and a tag equal to the method name, and its a method casts the view it
 * receives to SearchView and repeats the call. Every command uses Moxy's
 * OneExecutionStateStrategy, under which a command runs once instead of being replayed to views
 * that attach later. The command classes are inner, non-static classes, so each instance keeps a
 * reference to this view state.
 */
package app.exchange.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.exchange.model.WalletListItem;
import app.wallet.model3.Coin;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import kotlin.Unit;
import r0.s.b.l;

public class SearchViewState extends b.c.a.l.a<SearchView> implements SearchView {
    /**
     * Every method here follows the same sequence: build the command, make the first call through
     * y with a_6, forward to each attached view, and then make the second call only if views were
     * present.
     */
    @Override
    public void showNoSearchResultMessage(boolean visible) {
        ShowNoSearchResultMessageCommand viewCommand = new ShowNoSearchResultMessageCommand(visible);
        b.c.a.l.c<SearchView> dispatcher = this.y;
        // This first call runs even when no view is attached.
        dispatcher.a(viewCommand).a(dispatcher.a_6, viewCommand);
        Set<SearchView> attachedViews = this.z;
        // When z is null or empty, no view is touched and the second call through y is skipped.
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).showNoSearchResultMessage(visible);
            }

            // Reached only after every attached view has received the flag.
            b.c.a.l.c<SearchView> dispatcher1 = this.y;
            dispatcher1.a(viewCommand).b(dispatcher1.a_6, viewCommand);
        }
    }

    /**
     * The same Coin reference goes into the command and to each attached view.
     */
    @Override
    public void selectWallet(Coin wallet) {
        SelectWalletCommand viewCommand = new SelectWalletCommand(wallet);
        b.c.a.l.c<SearchView> dispatcher = this.y;
        dispatcher.a(viewCommand).a(dispatcher.a_6, viewCommand);
        Set<SearchView> attachedViews = this.z;
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).selectWallet(wallet);
            }

            b.c.a.l.c<SearchView> dispatcher1 = this.y;
            dispatcher1.a(viewCommand).b(dispatcher1.a_6, viewCommand);
        }
    }

    /**
     * Takes no arguments, so the command carries only its tag and strategy.
     */
    @Override
    public void showSearch() {
        ShowSearchCommand viewCommand = new ShowSearchCommand();
        b.c.a.l.c<SearchView> dispatcher = this.y;
        dispatcher.a(viewCommand).a(dispatcher.a_6, viewCommand);
        Set<SearchView> attachedViews = this.z;
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).showSearch();
            }

            b.c.a.l.c<SearchView> dispatcher1 = this.y;
            dispatcher1.a(viewCommand).b(dispatcher1.a_6, viewCommand);
        }
    }

    /**
     * Attached views are closed one at a time, in z's iteration order.
     */
    @Override
    public void closeView() {
        CloseViewCommand viewCommand = new CloseViewCommand();
        b.c.a.l.c<SearchView> dispatcher = this.y;
        dispatcher.a(viewCommand).a(dispatcher.a_6, viewCommand);
        Set<SearchView> attachedViews = this.z;
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).closeView();
            }

            b.c.a.l.c<SearchView> dispatcher1 = this.y;
            dispatcher1.a(viewCommand).b(dispatcher1.a_6, viewCommand);
        }
    }

    /**
     * The flag is copied into a final field, so a later call with a different value creates a new
     * command instead of changing this one.
     */
    @Override
    public void showCloseSearchButton(boolean visible) {
        ShowCloseSearchButtonCommand viewCommand = new ShowCloseSearchButtonCommand(visible);
        b.c.a.l.c<SearchView> dispatcher = this.y;
        dispatcher.a(viewCommand).a(dispatcher.a_6, viewCommand);
        Set<SearchView> attachedViews = this.z;
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).showCloseSearchButton(visible);
            }

            b.c.a.l.c<SearchView> dispatcher1 = this.y;
            dispatcher1.a(viewCommand).b(dispatcher1.a_6, viewCommand);
        }
    }

    /**
     * Like showSearch, this carries no data; each attached view gets clearSearch directly in the
     * loop.
     */
    @Override
    public void clearSearch() {
        ClearSearchCommand viewCommand = new ClearSearchCommand();
        b.c.a.l.c<SearchView> dispatcher = this.y;
        dispatcher.a(viewCommand).a(dispatcher.a_6, viewCommand);
        Set<SearchView> attachedViews = this.z;
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).clearSearch();
            }

            b.c.a.l.c<SearchView> dispatcher1 = this.y;
            dispatcher1.a(viewCommand).b(dispatcher1.a_6, viewCommand);
        }
    }

    /**
     * The same onHide object is stored in the command and passed to every attached view, so with
     * several views attached, each one receives that single callback.
     */
    @Override
    public void hideSearch(kotlin.jvm.functions.Function0<Unit> onHide) {
        HideSearchCommand viewCommand = new HideSearchCommand(onHide);
        b.c.a.l.c<SearchView> dispatcher = this.y;
        dispatcher.a(viewCommand).a(dispatcher.a_6, viewCommand);
        Set<SearchView> attachedViews = this.z;
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).hideSearch(onHide);
            }

            b.c.a.l.c<SearchView> dispatcher1 = this.y;
            dispatcher1.a(viewCommand).b(dispatcher1.a_6, viewCommand);
        }
    }

    /**
     * The command keeps the list reference it is given, not a copy, so any later change to that
     * list would be seen when the command is applied.
     */
    @Override
    public void showWallets(List<? extends WalletListItem> wallets) {
        ShowWalletsCommand viewCommand = new ShowWalletsCommand(wallets);
        b.c.a.l.c<SearchView> dispatcher = this.y;
        dispatcher.a(viewCommand).a(dispatcher.a_6, viewCommand);
        Set<SearchView> attachedViews = this.z;
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).showWallets(wallets);
            }

            b.c.a.l.c<SearchView> dispatcher1 = this.y;
            dispatcher1.a(viewCommand).b(dispatcher1.a_6, viewCommand);
        }
    }

    /**
     * Both the list and the selection callback are kept by reference and passed unchanged to each
     * attached view.
     */
    @Override
    public void showWalletSelectionView(List<? extends WalletListItem.SelectableWallet> wallets, l<? super WalletListItem.SelectableWallet, Unit> onWalletSelected) {
        ShowWalletSelectionViewCommand viewCommand = new ShowWalletSelectionViewCommand(wallets, onWalletSelected);
        b.c.a.l.c<SearchView> dispatcher = this.y;
        dispatcher.a(viewCommand).a(dispatcher.a_6, viewCommand);
        Set<SearchView> attachedViews = this.z;
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).showWalletSelectionView(wallets, onWalletSelected);
            }

            b.c.a.l.c<SearchView> dispatcher1 = this.y;
            dispatcher1.a(viewCommand).b(dispatcher1.a_6, viewCommand);
        }
    }

    /**
     * Repeats hideSearch with the callback captured at construction.
     */
    public class HideSearchCommand extends b.c.a.l.b_2 {
        public final kotlin.jvm.functions.Function0<Unit> onHide;

        public HideSearchCommand(kotlin.jvm.functions.Function0<Unit> onHide) {
            super("hideSearch", OneExecutionStateStrategy.class);
            this.onHide = onHide;
        }

        @Override
        public void a(b.c.a.f viewCommand) {
            ((SearchView)viewCommand).hideSearch(this.onHide);
        }
    }

    /**
     * Has only a tag; applying it calls showSearch on the given view.
     */
    public class ShowSearchCommand extends b.c.a.l.b_2 {
        public ShowSearchCommand() {
            super("showSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f viewCommand) {
            ((SearchView)viewCommand).showSearch();
        }
    }

    /**
     * Holds the selectable list and callback so that applying it repeats the exact call.
     */
    public class ShowWalletSelectionViewCommand extends b.c.a.l.b_2 {
        public final List<? extends WalletListItem.SelectableWallet> wallets;

        public final l<? super WalletListItem.SelectableWallet, Unit> onWalletSelected;

        public ShowWalletSelectionViewCommand(List<? extends WalletListItem.SelectableWallet> wallets, l<? super WalletListItem.SelectableWallet, Unit> onWalletSelected) {
            super("showWalletSelectionView", OneExecutionStateStrategy.class);
            this.wallets = wallets;
            this.onWalletSelected = onWalletSelected;
        }

        @Override
        public void a(b.c.a.f viewCommand) {
            ((SearchView)viewCommand).showWalletSelectionView(this.wallets, this.onWalletSelected);
        }
    }

    /**
     * Carries the flag captured when showCloseSearchButton was called.
     */
    public class ShowCloseSearchButtonCommand extends b.c.a.l.b_2 {
        public final boolean visible;

        public ShowCloseSearchButtonCommand(boolean visible) {
            super("showCloseSearchButton", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(b.c.a.f viewCommand) {
            ((SearchView)viewCommand).showCloseSearchButton(this.visible);
        }
    }

    /**
     * Command with no arguments that repeats clearSearch.
     */
    public class ClearSearchCommand extends b.c.a.l.b_2 {
        public ClearSearchCommand() {
            super("clearSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f viewCommand) {
            ((SearchView)viewCommand).clearSearch();
        }
    }

    /**
     * Keeps the flag that a passes to the view it receives.
     */
    public class ShowNoSearchResultMessageCommand extends b.c.a.l.b_2 {
        public final boolean visible;

        public ShowNoSearchResultMessageCommand(boolean visible) {
            super("showNoSearchResultMessage", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(b.c.a.f viewCommand) {
            ((SearchView)viewCommand).showNoSearchResultMessage(this.visible);
        }
    }

    /**
     * Applies the stored entry list to the view passed to a.
     */
    public class ShowWalletsCommand extends b.c.a.l.b_2 {
        public final List<? extends WalletListItem> wallets;

        public ShowWalletsCommand(List<? extends WalletListItem> wallets) {
            super("showWallets", OneExecutionStateStrategy.class);
            this.wallets = wallets;
        }

        @Override
        public void a(b.c.a.f viewCommand) {
            ((SearchView)viewCommand).showWallets(this.wallets);
        }
    }

    /**
     * Stores the chosen Coin for the selectWallet call made by a.
     */
    public class SelectWalletCommand extends b.c.a.l.b_2 {
        public final Coin wallet;

        public SelectWalletCommand(Coin wallet) {
            super("selectWallet", OneExecutionStateStrategy.class);
            this.wallet = wallet;
        }

        @Override
        public void a(b.c.a.f viewCommand) {
            ((SearchView)viewCommand).selectWallet(this.wallet);
        }
    }

    /**
     * Its a calls closeView on whichever view it receives.
     */
    public class CloseViewCommand extends b.c.a.l.b_2 {
        public CloseViewCommand() {
            super("closeView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f viewCommand) {
            ((SearchView)viewCommand).closeView();
        }
    }
}
