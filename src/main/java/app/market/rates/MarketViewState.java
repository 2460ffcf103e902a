package app.market.rates;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.List;
import java.util.Set;

import app.market.model.RateFilter;
import app.market.model.RatesListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each MarketView call becomes a named command that is passed to this.mViewCommands and then forwarded to
 * every view in z, always in that order.
 */
public class MarketViewState extends MvpViewState<MarketView> implements MarketView {

    @Override
    public void showEmptyListMessage(boolean z) {
        ShowEmptyListMessageCommand showEmptyListMessageCommand = new ShowEmptyListMessageCommand(z);
        ViewCommands<MarketView> eventDispatcher = this.mViewCommands;
        // The command goes to this.mViewCommands before any view is touched, and it does so even when no view
        // is attached.
        eventDispatcher.beforeApply(showEmptyListMessageCommand);
        Set<MarketView> set = this.mViews;
        // When z is null or empty, no view method runs and the second call on this.mViewCommands is skipped.
        // Only the first call on this.mViewCommands happens then.
        if (set != null && !set.isEmpty()) {
            for (MarketView view : this.mViews) {
                view.showEmptyListMessage(z);
            }
            ViewCommands<MarketView> eventDispatcher2 = this.mViewCommands;
            // This runs after every view has received the call, and it uses the same command
            // instance that was passed first.
            eventDispatcher2.afterApply(showEmptyListMessageCommand);
        }
    }

    @Override
    public void selectTab(RateFilter rateFilter) {
        SelectTabCommand selectTabCommand = new SelectTabCommand(rateFilter);
        ViewCommands<MarketView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(selectTabCommand);
        Set<MarketView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (MarketView view : this.mViews) {
                view.selectTab(rateFilter);
            }
            ViewCommands<MarketView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(selectTabCommand);
        }
    }

    @Override
    public void showLoadingError(Function0<Unit> function0) {
        ShowLoadingErrorCommand showLoadingErrorCommand = new ShowLoadingErrorCommand(function0);
        ViewCommands<MarketView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showLoadingErrorCommand);
        Set<MarketView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (MarketView view : this.mViews) {
                view.showLoadingError(function0);
            }
            ViewCommands<MarketView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showLoadingErrorCommand);
        }
    }

    @Override
    public void showItemsList(List<? extends RatesListItem> list) {
        ShowItemsListCommand showItemsListCommand = new ShowItemsListCommand(list);
        ViewCommands<MarketView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showItemsListCommand);
        Set<MarketView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (MarketView view : this.mViews) {
                view.showItemsList(list);
            }
            ViewCommands<MarketView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(showItemsListCommand);
        }
    }

    @Override
    public void hideLoadingError() {
        HideLoadingErrorCommand hideLoadingErrorCommand = new HideLoadingErrorCommand();
        ViewCommands<MarketView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(hideLoadingErrorCommand);
        Set<MarketView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (MarketView view : this.mViews) {
                view.hideLoadingError();
            }
            ViewCommands<MarketView> eventDispatcher2 = this.mViewCommands;
            eventDispatcher2.afterApply(hideLoadingErrorCommand);
        }
    }

    /**
     * Each command stores its argument and replays the matching MarketView call in a(view). The
     * name passed to super matches that method's name.
     */
    public class ShowEmptyListMessageCommand extends ViewCommand {
        public final boolean show;

        public ShowEmptyListMessageCommand(boolean z) {
            super("showEmptyListMessage", OneExecutionStateStrategy.class);
            this.show = z;
        }

        /**
         * Casts to MarketView, so a view of any other type throws ClassCastException.
         */
        @Override
        public void apply(MvpView view) {
            ((MarketView) view).showEmptyListMessage(this.show);
        }
    }

    public class SelectTabCommand extends ViewCommand {
        public final RateFilter tab;

        public SelectTabCommand(RateFilter rateFilter) {
            super("selectTab", OneExecutionStateStrategy.class);
            this.tab = rateFilter;
        }

        @Override
        public void apply(MvpView view) {
            ((MarketView) view).selectTab(this.tab);
        }
    }

    public class ShowLoadingErrorCommand extends ViewCommand {
        /**
         * Holds the callback as given. The same callback reaches the live views and any replay of
         * this command.
         */
        public final Function0<Unit> onReconnectClick;

        public ShowLoadingErrorCommand(Function0<Unit> function0) {
            super("showLoadingError", OneExecutionStateStrategy.class);
            this.onReconnectClick = function0;
        }

        @Override
        public void apply(MvpView view) {
            ((MarketView) view).showLoadingError(this.onReconnectClick);
        }
    }

    public class ShowItemsListCommand extends ViewCommand {
        /**
         * Holds the caller's list reference rather than a copy, so later changes to that list show
         * up on replay.
         */
        public final List<? extends RatesListItem> items;

        public ShowItemsListCommand(List<? extends RatesListItem> list) {
            super("showItemsList", OneExecutionStateStrategy.class);
            this.items = list;
        }

        @Override
        public void apply(MvpView view) {
            ((MarketView) view).showItemsList(this.items);
        }
    }

    public class HideLoadingErrorCommand extends ViewCommand {
        public HideLoadingErrorCommand() {
            super("hideLoadingError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((MarketView) view).hideLoadingError();
        }
    }
}
