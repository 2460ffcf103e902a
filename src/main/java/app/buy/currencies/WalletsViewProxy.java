package app.buy.currencies;

import java.util.List;
import java.util.Set;

import app.buy.model.Currency2;
import kotlin.Unit;

/**
 * Stands in for WalletsView. Each call becomes a command object holding its arguments, which is
 * handed to eventDispatcher mViewCommands first. The same call then goes straight to every view in set z. The
 * command is handed to mViewCommands a second time, through b, only when z holds at least one view. With z
 * null or empty, no view method runs during the call.
 */
public class WalletsViewProxy extends com.arellomobile.mvp.viewstate.MvpViewState<WalletsView> implements WalletsView {
    @Override // app.buy.currencies.WalletsView
    public void setNoSearchResultVisible(boolean z) {
        // The value is stored in the command, so a(target) can repeat this same call with the same
        // value on any WalletsView.
        ShowNoSearchResultCommand showNoSearchResultCommand = new ShowNoSearchResultCommand(z);
        com.arellomobile.mvp.viewstate.ViewCommands<WalletsView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showNoSearchResultCommand);
        Set<WalletsView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (WalletsView walletsView : set) {
                walletsView.setNoSearchResultVisible(z);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<WalletsView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showNoSearchResultCommand);
        }
    }

    /**
     * Each command's a(target) casts its target to WalletsView and repeats one call with the
     * stored arguments. A target that is not a WalletsView makes the cast fail.
     */
    public class ShowNoSearchResultCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final boolean visible;

        public ShowNoSearchResultCommand(boolean z) {
            // This tag string differs from the method name setNoSearchResultVisible. Each command
            // passes its own string.
            super("showNoSearchResultMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((WalletsView) target).setNoSearchResultVisible(this.visible);
        }
    }

    @Override // app.buy.currencies.WalletsView
    public void showCurrencies(List<Currency2> list, String str) {
        // The command keeps this same list object, not a copy. Views called directly receive that
        // object too.
        ShowCurrenciesCommand showCurrenciesCommand = new ShowCurrenciesCommand(list, str);
        com.arellomobile.mvp.viewstate.ViewCommands<WalletsView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showCurrenciesCommand);
        Set<WalletsView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (WalletsView walletsView : set) {
                walletsView.showCurrencies(list, str);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<WalletsView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showCurrenciesCommand);
        }
    }

    public class ShowCurrenciesCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final List<Currency2> items;
        public final String walletName;

        public ShowCurrenciesCommand(List<Currency2> list, String str) {
            super("showCurrencies", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.items = list;
            this.walletName = str;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((WalletsView) target).showCurrencies(this.items, this.walletName);
        }
    }

    @Override // app.buy.currencies.WalletsView
    public void showSearch() {
        ShowSearchCommand showSearchCommand = new ShowSearchCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<WalletsView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showSearchCommand);
        Set<WalletsView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (WalletsView walletsView : set) {
                walletsView.showSearch();
            }
            com.arellomobile.mvp.viewstate.ViewCommands<WalletsView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showSearchCommand);
        }
    }

    public class ShowSearchCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowSearchCommand() {
            super("showSearch", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((WalletsView) target).showSearch();
        }
    }

    @Override // app.buy.currencies.WalletsView
    public void closeView() {
        // The fragment's closeView does nothing while it is detached, whichever path the call
        // takes.
        CloseViewCommand closeViewCommand = new CloseViewCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<WalletsView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(closeViewCommand);
        Set<WalletsView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (WalletsView walletsView : set) {
                walletsView.closeView();
            }
            com.arellomobile.mvp.viewstate.ViewCommands<WalletsView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(closeViewCommand);
        }
    }

    public class CloseViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public CloseViewCommand() {
            super("closeView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((WalletsView) target).closeView();
        }
    }

    @Override // app.buy.currencies.WalletsView
    public void setCloseSearchButtonVisible(boolean z) {
        ShowCloseSearchButtonCommand showCloseSearchButtonCommand = new ShowCloseSearchButtonCommand(z);
        com.arellomobile.mvp.viewstate.ViewCommands<WalletsView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showCloseSearchButtonCommand);
        Set<WalletsView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (WalletsView walletsView : set) {
                walletsView.setCloseSearchButtonVisible(z);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<WalletsView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showCloseSearchButtonCommand);
        }
    }

    public class ShowCloseSearchButtonCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final boolean visible;

        public ShowCloseSearchButtonCommand(boolean z) {
            // This tag is also named apart from its method, setCloseSearchButtonVisible.
            super("showCloseSearchButton", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.visible = z;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((WalletsView) target).setCloseSearchButtonVisible(this.visible);
        }
    }

    @Override // app.buy.currencies.WalletsView
    public void selectCurrency(Currency2 currency) {
        SelectCurrencyCommand selectCurrencyCommand = new SelectCurrencyCommand(currency);
        com.arellomobile.mvp.viewstate.ViewCommands<WalletsView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(selectCurrencyCommand);
        Set<WalletsView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (WalletsView walletsView : set) {
                walletsView.selectCurrency(currency);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<WalletsView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(selectCurrencyCommand);
        }
    }

    public class SelectCurrencyCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final Currency2 currency;

        /**
         * Holds the whole Currency2, though the fragment's selectCurrency passes only its limit on.
         */
        public SelectCurrencyCommand(Currency2 currency) {
            super("selectCurrency", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.currency = currency;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((WalletsView) target).selectCurrency(this.currency);
        }
    }

    @Override // app.buy.currencies.WalletsView
    public void clearSearch() {
        ClearSearchCommand clearSearchCommand = new ClearSearchCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<WalletsView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(clearSearchCommand);
        Set<WalletsView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (WalletsView walletsView : set) {
                walletsView.clearSearch();
            }
            com.arellomobile.mvp.viewstate.ViewCommands<WalletsView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(clearSearchCommand);
        }
    }

    public class ClearSearchCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ClearSearchCommand() {
            super("clearSearch", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((WalletsView) target).clearSearch();
        }
    }

    @Override // app.buy.currencies.WalletsView
    public void hideSearch(kotlin.jvm.functions.Function0<Unit> aVar) {
        // The callback is kept in the command. When a(target) repeats hideSearch, the same
        // callback runs again at the end of that collapse.
        HideSearchCommand hideSearchCommand = new HideSearchCommand(aVar);
        com.arellomobile.mvp.viewstate.ViewCommands<WalletsView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(hideSearchCommand);
        Set<WalletsView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (WalletsView walletsView : set) {
                walletsView.hideSearch(aVar);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<WalletsView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(hideSearchCommand);
        }
    }

    public class HideSearchCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final kotlin.jvm.functions.Function0<Unit> callback;

        public HideSearchCommand(kotlin.jvm.functions.Function0<Unit> aVar) {
            super("hideSearch", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.callback = aVar;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((WalletsView) target).hideSearch(this.callback);
        }
    }
}
