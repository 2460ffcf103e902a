/*
 * Sits between ExchangeWalletsPresenter and its views. Each WalletsView call is wrapped in a
 * command object, announced with beforeApply to the dispatcher held in y, then forwarded directly
 * to every WalletsView in the set held in z. afterApply runs only when that set exists and is
 * non-empty, so with no view attached the command reaches beforeApply alone. Every command carries
 * a tag and OneExecutionStateStrategy, and its a method repeats the same call with the stored
 * arguments on the given target.
 */
package app.buy.currencies;

import java.util.List;
import java.util.Set;

import app.buy.model.Currency2;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import kotlin.Unit;

public class WalletsViewProxy extends b.c.a.l.a<WalletsView> implements WalletsView {
    @Override // app.buy.currencies.WalletsView
    public void setNoSearchResultVisible(boolean z) {
        // The flag is captured in the command, so applying the command to a view later sets the
        // same visibility.
        ShowNoSearchResultCommand showNoSearchResultCommand = new ShowNoSearchResultCommand(z);
        b.c.a.l.c<WalletsView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showNoSearchResultCommand);
        Set<WalletsView> set = this.z;
        // A null or empty set skips both the direct calls and afterApply. This pattern repeats in
        // every method below.
        if (set != null && !set.isEmpty()) {
            for (WalletsView walletsView : set) {
                walletsView.setNoSearchResultVisible(z);
            }
            b.c.a.l.c<WalletsView> eventDispatcher2 = this.y;
            eventDispatcher2.afterApply(showNoSearchResultCommand);
        }
    }

    /**
     * Tagged "showNoSearchResultMessage", which differs from the method name it replays.
     */
    public class ShowNoSearchResultCommand extends b.c.a.l.b_2 {
        public final boolean visible;

        public ShowNoSearchResultCommand(boolean z) {
            super("showNoSearchResultMessage", OneExecutionStateStrategy.class);
            this.visible = z;
        }

        @Override
        public void a(b.c.a.f target) {
            ((WalletsView) target).setNoSearchResultVisible(this.visible);
        }
    }

    @Override // app.buy.currencies.WalletsView
    public void showCurrencies(List<Currency2> list, String str) {
        // The command keeps the list by reference, not a copy, so applying it later shows whatever
        // that list then holds.
        ShowCurrenciesCommand showCurrenciesCommand = new ShowCurrenciesCommand(list, str);
        b.c.a.l.c<WalletsView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showCurrenciesCommand);
        Set<WalletsView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (WalletsView walletsView : set) {
                // Every attached view receives the same list and wallet name instances.
                walletsView.showCurrencies(list, str);
            }
            b.c.a.l.c<WalletsView> eventDispatcher2 = this.y;
            eventDispatcher2.afterApply(showCurrenciesCommand);
        }
    }

    public class ShowCurrenciesCommand extends b.c.a.l.b_2 {
        public final List<Currency2> items;
        public final String walletName;

        public ShowCurrenciesCommand(List<Currency2> list, String str) {
            super("showCurrencies", OneExecutionStateStrategy.class);
            this.items = list;
            this.walletName = str;
        }

        @Override
        public void a(b.c.a.f target) {
            ((WalletsView) target).showCurrencies(this.items, this.walletName);
        }
    }

    @Override // app.buy.currencies.WalletsView
    public void showSearch() {
        // Carries no arguments, so applying it again simply expands the search panel again.
        ShowSearchCommand showSearchCommand = new ShowSearchCommand();
        b.c.a.l.c<WalletsView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showSearchCommand);
        Set<WalletsView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (WalletsView walletsView : set) {
                walletsView.showSearch();
            }
            b.c.a.l.c<WalletsView> eventDispatcher2 = this.y;
            eventDispatcher2.afterApply(showSearchCommand);
        }
    }

    public class ShowSearchCommand extends b.c.a.l.b_2 {
        public ShowSearchCommand() {
            super("showSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((WalletsView) target).showSearch();
        }
    }

    @Override // app.buy.currencies.WalletsView
    public void closeView() {
        // On ExchangeWalletsFragment this asks the fragment's CloseListener host to close. With
        // several views attached, each one asks its own host.
        CloseViewCommand closeViewCommand = new CloseViewCommand();
        b.c.a.l.c<WalletsView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(closeViewCommand);
        Set<WalletsView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (WalletsView walletsView : set) {
                walletsView.closeView();
            }
            b.c.a.l.c<WalletsView> eventDispatcher2 = this.y;
            eventDispatcher2.afterApply(closeViewCommand);
        }
    }

    public class CloseViewCommand extends b.c.a.l.b_2 {
        public CloseViewCommand() {
            super("closeView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((WalletsView) target).closeView();
        }
    }

    @Override // app.buy.currencies.WalletsView
    public void setCloseSearchButtonVisible(boolean z) {
        // Tagged "showCloseSearchButton" even though a false flag hides the button.
        ShowCloseSearchButtonCommand showCloseSearchButtonCommand = new ShowCloseSearchButtonCommand(z);
        b.c.a.l.c<WalletsView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(showCloseSearchButtonCommand);
        Set<WalletsView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (WalletsView walletsView : set) {
                walletsView.setCloseSearchButtonVisible(z);
            }
            b.c.a.l.c<WalletsView> eventDispatcher2 = this.y;
            eventDispatcher2.afterApply(showCloseSearchButtonCommand);
        }
    }

    public class ShowCloseSearchButtonCommand extends b.c.a.l.b_2 {
        public final boolean visible;

        public ShowCloseSearchButtonCommand(boolean z) {
            super("showCloseSearchButton", OneExecutionStateStrategy.class);
            this.visible = z;
        }

        @Override
        public void a(b.c.a.f target) {
            ((WalletsView) target).setCloseSearchButtonVisible(this.visible);
        }
    }

    @Override // app.buy.currencies.WalletsView
    public void selectCurrency(Currency2 currency) {
        // Keeps the Currency2, so applying the command later passes the same limits to the view's
        // callback.
        SelectCurrencyCommand selectCurrencyCommand = new SelectCurrencyCommand(currency);
        b.c.a.l.c<WalletsView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(selectCurrencyCommand);
        Set<WalletsView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (WalletsView walletsView : set) {
                walletsView.selectCurrency(currency);
            }
            b.c.a.l.c<WalletsView> eventDispatcher2 = this.y;
            eventDispatcher2.afterApply(selectCurrencyCommand);
        }
    }

    public class SelectCurrencyCommand extends b.c.a.l.b_2 {
        public final Currency2 currency;

        public SelectCurrencyCommand(Currency2 currency) {
            super("selectCurrency", OneExecutionStateStrategy.class);
            this.currency = currency;
        }

        @Override
        public void a(b.c.a.f target) {
            ((WalletsView) target).selectCurrency(this.currency);
        }
    }

    @Override // app.buy.currencies.WalletsView
    public void clearSearch() {
        // Carries no arguments. On the fragment, clearing the field also sends an empty query back
        // through its text watcher.
        ClearSearchCommand clearSearchCommand = new ClearSearchCommand();
        b.c.a.l.c<WalletsView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(clearSearchCommand);
        Set<WalletsView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (WalletsView walletsView : set) {
                walletsView.clearSearch();
            }
            b.c.a.l.c<WalletsView> eventDispatcher2 = this.y;
            eventDispatcher2.afterApply(clearSearchCommand);
        }
    }

    public class ClearSearchCommand extends b.c.a.l.b_2 {
        public ClearSearchCommand() {
            super("clearSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((WalletsView) target).clearSearch();
        }
    }

    @Override // app.buy.currencies.WalletsView
    public void hideSearch(kotlin.jvm.functions.Function0<Unit> aVar) {
        // The end action is stored in the command and handed to each attached view, so each view
        // runs it after its own collapse. With two views attached, a ClearSearchAction resets the
        // presenter's query twice.
        HideSearchCommand hideSearchCommand = new HideSearchCommand(aVar);
        b.c.a.l.c<WalletsView> eventDispatcher = this.y;
        eventDispatcher.beforeApply(hideSearchCommand);
        Set<WalletsView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (WalletsView walletsView : set) {
                walletsView.hideSearch(aVar);
            }
            b.c.a.l.c<WalletsView> eventDispatcher2 = this.y;
            eventDispatcher2.afterApply(hideSearchCommand);
        }
    }

    public class HideSearchCommand extends b.c.a.l.b_2 {
        public final kotlin.jvm.functions.Function0<Unit> callback;

        public HideSearchCommand(kotlin.jvm.functions.Function0<Unit> aVar) {
            super("hideSearch", OneExecutionStateStrategy.class);
            this.callback = aVar;
        }

        @Override
        public void a(b.c.a.f target) {
            ((WalletsView) target).hideSearch(this.callback);
        }
    }
}
