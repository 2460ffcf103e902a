package app.exchange.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.exchange.model.WalletListItem;
import app.wallet.model3.Coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import kotlin.jvm.functions.Function0;

/**
 * Every method follows one pattern. It wraps its arguments in a command and hands the command to
 * the dispatcher y. It then forwards the call to each view in z, and only then makes the second
 * dispatcher call.
 */
public class SearchViewState extends MvpViewState<SearchView> implements SearchView {
    @Override
    public void showNoSearchResultMessage(boolean visible) {
        // The command keeps the argument given here, so any later replay shows the same flag that
        // attached views receive now.
        ShowNoSearchResultMessageCommand viewCommand = new ShowNoSearchResultMessageCommand(visible);
        ViewCommands<SearchView> dispatcher = this.mViewCommands;
        mViewCommands.beforeApply(viewCommand);
        Set<SearchView> attachedViews = this.mViews;
        // With z null or empty, no view is called and the second dispatcher call is skipped. Only
        // the first step runs.
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).showNoSearchResultMessage(visible);
            }

            ViewCommands<SearchView> dispatcher1 = this.mViewCommands;
            dispatcher1.afterApply(viewCommand);
        }
    }

    @Override
    public void selectWallet(Coin wallet) {
        // Holds the Coin by reference, so a replay passes the same object that was created or
        // selected in the presenter.
        SelectWalletCommand viewCommand = new SelectWalletCommand(wallet);
        ViewCommands<SearchView> dispatcher = this.mViewCommands;
        mViewCommands.beforeApply(viewCommand);
        Set<SearchView> attachedViews = this.mViews;
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).selectWallet(wallet);
            }

            ViewCommands<SearchView> dispatcher1 = this.mViewCommands;
            dispatcher1.afterApply(viewCommand);
        }
    }

    @Override
    public void showSearch() {
        ShowSearchCommand viewCommand = new ShowSearchCommand();
        ViewCommands<SearchView> dispatcher = this.mViewCommands;
        mViewCommands.beforeApply(viewCommand);
        Set<SearchView> attachedViews = this.mViews;
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).showSearch();
            }

            ViewCommands<SearchView> dispatcher1 = this.mViewCommands;
            dispatcher1.afterApply(viewCommand);
        }
    }

    @Override
    public void closeView() {
        CloseViewCommand viewCommand = new CloseViewCommand();
        ViewCommands<SearchView> dispatcher = this.mViewCommands;
        mViewCommands.beforeApply(viewCommand);
        Set<SearchView> attachedViews = this.mViews;
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).closeView();
            }

            ViewCommands<SearchView> dispatcher1 = this.mViewCommands;
            dispatcher1.afterApply(viewCommand);
        }
    }

    @Override
    public void showCloseSearchButton(boolean visible) {
        ShowCloseSearchButtonCommand viewCommand = new ShowCloseSearchButtonCommand(visible);
        ViewCommands<SearchView> dispatcher = this.mViewCommands;
        mViewCommands.beforeApply(viewCommand);
        Set<SearchView> attachedViews = this.mViews;
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).showCloseSearchButton(visible);
            }

            ViewCommands<SearchView> dispatcher1 = this.mViewCommands;
            dispatcher1.afterApply(viewCommand);
        }
    }

    @Override
    public void clearSearch() {
        ClearSearchCommand viewCommand = new ClearSearchCommand();
        ViewCommands<SearchView> dispatcher = this.mViewCommands;
        mViewCommands.beforeApply(viewCommand);
        Set<SearchView> attachedViews = this.mViews;
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).clearSearch();
            }

            ViewCommands<SearchView> dispatcher1 = this.mViewCommands;
            dispatcher1.afterApply(viewCommand);
        }
    }

    @Override
    public void hideSearch(Function0<Unit> onHide) {
        // The callback is stored in the command, so a replay invokes the same callback again on
        // the new view.
        HideSearchCommand viewCommand = new HideSearchCommand(onHide);
        ViewCommands<SearchView> dispatcher = this.mViewCommands;
        mViewCommands.beforeApply(viewCommand);
        Set<SearchView> attachedViews = this.mViews;
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).hideSearch(onHide);
            }

            ViewCommands<SearchView> dispatcher1 = this.mViewCommands;
            dispatcher1.afterApply(viewCommand);
        }
    }

    @Override
    public void showWallets(List<? extends WalletListItem> wallets) {
        // The list is held by reference, not copied. The presenter builds a new list for each
        // filter, so earlier commands keep their own results.
        ShowWalletsCommand viewCommand = new ShowWalletsCommand(wallets);
        ViewCommands<SearchView> dispatcher = this.mViewCommands;
        mViewCommands.beforeApply(viewCommand);
        Set<SearchView> attachedViews = this.mViews;
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).showWallets(wallets);
            }

            ViewCommands<SearchView> dispatcher1 = this.mViewCommands;
            dispatcher1.afterApply(viewCommand);
        }
    }

    @Override
    public void showWalletSelectionView(List<? extends WalletListItem.SelectableWallet> wallets, Function1<? super WalletListItem.SelectableWallet, Unit> onWalletSelected) {
        // Both the list and the selection callback are kept, so a replayed view gets the same
        // choices and handler.
        ShowWalletSelectionViewCommand viewCommand = new ShowWalletSelectionViewCommand(wallets, onWalletSelected);
        ViewCommands<SearchView> dispatcher = this.mViewCommands;
        mViewCommands.beforeApply(viewCommand);
        Set<SearchView> attachedViews = this.mViews;
        if (attachedViews != null && !attachedViews.isEmpty()) {
            Iterator<SearchView> iterator = attachedViews.iterator();
            while (iterator.hasNext()) {
                ((SearchView) iterator.next()).showWalletSelectionView(wallets, onWalletSelected);
            }

            ViewCommands<SearchView> dispatcher1 = this.mViewCommands;
            dispatcher1.afterApply(viewCommand);
        }
    }

    /**
     * Each command's name string matches the SearchView method it replays. a(...) casts its
     * argument to SearchView, so any other view type fails with ClassCastException.
     */
    public class HideSearchCommand extends ViewCommand {
        public final Function0<Unit> onHide;

        public HideSearchCommand(Function0<Unit> onHide) {
            super("hideSearch", OneExecutionStateStrategy.class);
            this.onHide = onHide;
        }

        @Override
        public void apply(MvpView viewCommand) {
            ((SearchView)viewCommand).hideSearch(this.onHide);
        }
    }

    public class ShowSearchCommand extends ViewCommand {
        public ShowSearchCommand() {
            super("showSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewCommand) {
            ((SearchView)viewCommand).showSearch();
        }
    }

    public class ShowWalletSelectionViewCommand extends ViewCommand {
        public final List<? extends WalletListItem.SelectableWallet> wallets;

        public final Function1<? super WalletListItem.SelectableWallet, Unit> onWalletSelected;

        public ShowWalletSelectionViewCommand(List<? extends WalletListItem.SelectableWallet> wallets, Function1<? super WalletListItem.SelectableWallet, Unit> onWalletSelected) {
            super("showWalletSelectionView", OneExecutionStateStrategy.class);
            this.wallets = wallets;
            this.onWalletSelected = onWalletSelected;
        }

        @Override
        public void apply(MvpView viewCommand) {
            ((SearchView)viewCommand).showWalletSelectionView(this.wallets, this.onWalletSelected);
        }
    }

    public class ShowCloseSearchButtonCommand extends ViewCommand {
        public final boolean visible;

        public ShowCloseSearchButtonCommand(boolean visible) {
            super("showCloseSearchButton", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView viewCommand) {
            ((SearchView)viewCommand).showCloseSearchButton(this.visible);
        }
    }

    public class ClearSearchCommand extends ViewCommand {
        public ClearSearchCommand() {
            super("clearSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewCommand) {
            ((SearchView)viewCommand).clearSearch();
        }
    }

    public class ShowNoSearchResultMessageCommand extends ViewCommand {
        public final boolean visible;

        public ShowNoSearchResultMessageCommand(boolean visible) {
            super("showNoSearchResultMessage", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(MvpView viewCommand) {
            ((SearchView)viewCommand).showNoSearchResultMessage(this.visible);
        }
    }

    public class ShowWalletsCommand extends ViewCommand {
        public final List<? extends WalletListItem> wallets;

        public ShowWalletsCommand(List<? extends WalletListItem> wallets) {
            super("showWallets", OneExecutionStateStrategy.class);
            this.wallets = wallets;
        }

        @Override
        public void apply(MvpView viewCommand) {
            ((SearchView)viewCommand).showWallets(this.wallets);
        }
    }

    public class SelectWalletCommand extends ViewCommand {
        public final Coin wallet;

        public SelectWalletCommand(Coin wallet) {
            super("selectWallet", OneExecutionStateStrategy.class);
            this.wallet = wallet;
        }

        @Override
        public void apply(MvpView viewCommand) {
            ((SearchView)viewCommand).selectWallet(this.wallet);
        }
    }

    public class CloseViewCommand extends ViewCommand {
        public CloseViewCommand() {
            super("closeView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView viewCommand) {
            ((SearchView)viewCommand).closeView();
        }
    }
}
