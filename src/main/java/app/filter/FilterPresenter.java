/*
 * Records and dispatches FilterView calls. Each FilterView method implemented here wraps its
 * arguments in a matching command object, registers it with mViewCommands through beforeApply,
 * forwards the call to every view in z, and then reports it through afterApply. The nine nested
 * command classes let mViewCommands replay a stored call later through a(view), which repeats the
 * original call with the saved arguments. Views are reached only through the inherited z, which
 * this class reads but never assigns.
 */
package app.filter;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import app.accounts.list.FilterType;
import app.accounts.list.WalletListItem;
import app.wallet.model3.Coin;
import java.util.List;
import java.util.Set;

/**
 * Implements FilterView so callers use it exactly as they would a real view, while the actual
 * views sit in the inherited z.
 */
public class FilterPresenter extends b.c.a.l.a<FilterView> implements FilterView {
    /**
     * The list reference is stored in the command unchanged, so if the caller later mutates the
     * list, a replay through a(view) shows the mutated contents.
     */
    @Override
    public void showItems(final List<? extends WalletListItem> items, final boolean animated) {
        final ShowItemsAction command = new ShowItemsAction(items, animated);
        // beforeApply runs before the null and empty check, so mViewCommands sees the command even
        // when no view is attached.
        this.mViewCommands.beforeApply(command);
        // A null or empty z skips both the forwarding and afterApply; with two attached views each
        // receives the same items and animated values in turn.
        if (this.z != null && !this.z.isEmpty()) {
            for (final FilterView filterView : this.z) {
                filterView.showItems(items, animated);
            }
            // afterApply is reached only after every view in z has taken the call; if a view
            // throws, afterApply is skipped for this command.
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * The boolean is passed to each view as given and kept in the command, so a replay shows or
     * hides the message the same way.
     */
    @Override
    public void showNoSearchResult(final boolean visible) {
        final ShowNoSearchResultAction command = new ShowNoSearchResultAction(visible);
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            for (final FilterView filterView : this.z) {
                filterView.showNoSearchResult(visible);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * The wallets list is forwarded and stored by reference; no copy is made here.
     */
    @Override
    public void walletsAdded(final List<? extends Coin> wallets) {
        final WalletsAddedAction command = new WalletsAddedAction(wallets);
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            for (final FilterView filterView : this.z) {
                filterView.walletsAdded(wallets);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * The callback is handed to each attached view unchanged and is never invoked by this class;
     * with two views both receive the same callback instance, and with none it is only held in the
     * command.
     */
    @Override
    public void hideFilters(final kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        final HideFiltersAction command = new HideFiltersAction(callback);
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            for (final FilterView filterView : this.z) {
                filterView.hideFilters(callback);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Same fan-out as the other methods, with the visibility flag kept for replay.
     */
    @Override
    public void showClearSearchButton(final boolean visible) {
        final ShowClearSearchButtonAction command = new ShowClearSearchButtonAction(visible);
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            for (final FilterView filterView : this.z) {
                filterView.showClearSearchButton(visible);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Takes no arguments, so its command carries nothing beyond the method name and strategy.
     */
    @Override
    public void showFilters() {
        final ShowFiltersAction command = new ShowFiltersAction();
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            for (final FilterView filterView : this.z) {
                filterView.showFilters();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * name and callback go to every view in that order; this class never calls the String-to-Unit
     * callback itself.
     */
    @Override
    public void changeEthAccountName(final String name, final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
        final ChangeEthAccountNameAction command = new ChangeEthAccountNameAction(name, callback);
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            for (final FilterView filterView : this.z) {
                filterView.changeEthAccountName(name, callback);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * The set of FilterType values is passed as given; an empty set is forwarded and stored like
     * any other.
     */
    @Override
    public void selectFilters(final Set<? extends FilterType> selected) {
        final SelectFiltersAction command = new SelectFiltersAction(selected);
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            for (final FilterView filterView : this.z) {
                filterView.selectFilters(selected);
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Like showFilters, the command holds no data, so every replay behaves identically.
     */
    @Override
    public void clearSearch() {
        final ClearSearchAction command = new ClearSearchAction();
        this.mViewCommands.beforeApply(command);
        if (this.z != null && !this.z.isEmpty()) {
            for (final FilterView filterView : this.z) {
                filterView.clearSearch();
            }
            this.mViewCommands.afterApply(command);
        }
    }

    /**
     * Each command passes its method name and OneExecutionStateStrategy.class to the super constructor. Its
     * a(view) casts to FilterView, so any other b.c.a.f throws ClassCastException.
     */
    public class ClearSearchAction extends b.c.a.l.b_2 {
        public ClearSearchAction() {
            super("clearSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(final b.c.a.f view) {
            ((FilterView) view).clearSearch();
        }
    }

    /**
     * Keeps the visibility flag so a replay gives the new view the same button state.
     */
    public class ShowClearSearchButtonAction extends b.c.a.l.b_2 {
        public final boolean visible;

        public ShowClearSearchButtonAction(final boolean visible) {
            super("showClearSearchButton", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(final b.c.a.f view) {
            ((FilterView) view).showClearSearchButton(this.visible);
        }
    }

    /**
     * Carries no fields; replaying it simply calls showFilters on the view.
     */
    public class ShowFiltersAction extends b.c.a.l.b_2 {
        public ShowFiltersAction() {
            super("showFilters", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(final b.c.a.f view) {
            ((FilterView) view).showFilters();
        }
    }

    /**
     * Holds the set reference, not a copy, so a replay sees any later change to that set.
     */
    public class SelectFiltersAction extends b.c.a.l.b_2 {
        public final Set<? extends FilterType> selected;

        public SelectFiltersAction(final Set<? extends FilterType> selected) {
            super("selectFilters", OneExecutionStateStrategy.class);
            this.selected = selected;
        }

        @Override
        public void a(final b.c.a.f view) {
            ((FilterView) view).selectFilters(this.selected);
        }
    }

    /**
     * Both name and callback are final and replayed in the order name, callback, matching the
     * FilterView signature.
     */
    public class ChangeEthAccountNameAction extends b.c.a.l.b_2 {
        public final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback;
        public final String name;

        public ChangeEthAccountNameAction(final String name, final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
            super("changeEthAccountName", OneExecutionStateStrategy.class);
            this.name = name;
            this.callback = callback;
        }

        @Override
        public void a(final b.c.a.f view) {
            ((FilterView) view).changeEthAccountName(this.name, this.callback);
        }
    }

    /**
     * Stores the callback so a replay passes the very same instance to the new view.
     */
    public class HideFiltersAction extends b.c.a.l.b_2 {
        public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

        public HideFiltersAction(final kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
            super("hideFilters", OneExecutionStateStrategy.class);
            this.callback = callback;
        }

        @Override
        public void a(final b.c.a.f view) {
            ((FilterView) view).hideFilters(this.callback);
        }
    }

    /**
     * Keeps the wallets list reference for replay.
     */
    public class WalletsAddedAction extends b.c.a.l.b_2 {
        public final List<? extends Coin> wallets;

        public WalletsAddedAction(final List<? extends Coin> wallets) {
            super("walletsAdded", OneExecutionStateStrategy.class);
            this.wallets = wallets;
        }

        @Override
        public void a(final b.c.a.f view) {
            ((FilterView) view).walletsAdded(this.wallets);
        }
    }

    /**
     * Keeps the flag so a replay shows or hides the no-result message exactly as first requested.
     */
    public class ShowNoSearchResultAction extends b.c.a.l.b_2 {
        public final boolean visible;

        public ShowNoSearchResultAction(final boolean visible) {
            super("showNoSearchResult", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(final b.c.a.f view) {
            ((FilterView) view).showNoSearchResult(this.visible);
        }
    }

    /**
     * Keeps both items and animated; a replay passes the saved animated flag rather than a fresh
     * one.
     */
    public class ShowItemsAction extends b.c.a.l.b_2 {
        public final List<? extends WalletListItem> items;
        public final boolean animated;

        public ShowItemsAction(final List<? extends WalletListItem> items, final boolean animated) {
            super("showItems", OneExecutionStateStrategy.class);
            this.items = items;
            this.animated = animated;
        }

        @Override
        public void a(final b.c.a.f view) {
            ((FilterView) view).showItems(this.items, this.animated);
        }
    }
}
