/*
 * Implements MarketView by turning each call into a command object and also forwarding the call to
 * the views held in z. Every method follows the same steps: build a command holding the arguments,
 * hand it to y through a and then the a method with a_6, call the same method directly on each
 * view in z when z has any, and only then hand the command to y again through the b method. Each
 * nested command class records its method name and OneExecutionStateStrategy, and its a method
 * replays the stored call on a given view.
 */
package app.market.rates;

import java.util.List;
import java.util.Set;

import app.market.model.RateFilter;
import app.market.model.RatesListItem;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MarketViewState extends b.c.a.l.a<MarketView> implements MarketView {

    @Override
    public void showEmptyListMessage(boolean z) {
        // The command keeps the flag so its a method can replay the same call on a view.
        ShowEmptyListMessageCommand showEmptyListMessageCommand = new ShowEmptyListMessageCommand(z);
        b.c.a.l.c<MarketView> eventDispatcher = this.y;
        // Handed to y before any view is called, so this happens even when z is null or empty and
        // no view receives the call now.
        eventDispatcher.a(showEmptyListMessageCommand).a(eventDispatcher.a_6, showEmptyListMessageCommand);
        Set<MarketView> set = this.z;
        // Views are called only when z exists and is non-empty; otherwise the second call on y,
        // through b, is skipped.
        if (set != null && !set.isEmpty()) {
            for (MarketView view : this.z) {
                view.showEmptyListMessage(z);
            }
            b.c.a.l.c<MarketView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showEmptyListMessageCommand).b(eventDispatcher2.a_6, showEmptyListMessageCommand);
        }
    }

    @Override
    public void selectTab(RateFilter rateFilter) {
        // The filter is stored as given; a null filter would reach each view's selectTab, where
        // ordinal() in MarketRatesViewHolder would throw.
        SelectTabCommand selectTabCommand = new SelectTabCommand(rateFilter);
        b.c.a.l.c<MarketView> eventDispatcher = this.y;
        eventDispatcher.a(selectTabCommand).a(eventDispatcher.a_6, selectTabCommand);
        Set<MarketView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (MarketView view : this.z) {
                view.selectTab(rateFilter);
            }
            b.c.a.l.c<MarketView> eventDispatcher2 = this.y;
            eventDispatcher2.a(selectTabCommand).b(eventDispatcher2.a_6, selectTabCommand);
        }
    }

    @Override
    public void showLoadingError(Function0<Unit> function0) {
        // The retry callback is stored in the command, so a replayed command gives the view that
        // same callback.
        ShowLoadingErrorCommand showLoadingErrorCommand = new ShowLoadingErrorCommand(function0);
        b.c.a.l.c<MarketView> eventDispatcher = this.y;
        eventDispatcher.a(showLoadingErrorCommand).a(eventDispatcher.a_6, showLoadingErrorCommand);
        Set<MarketView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (MarketView view : this.z) {
                view.showLoadingError(function0);
            }
            b.c.a.l.c<MarketView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showLoadingErrorCommand).b(eventDispatcher2.a_6, showLoadingErrorCommand);
        }
    }

    @Override
    public void showItemsList(List<? extends RatesListItem> list) {
        // The list reference itself is stored, not a copy, so changes made to it later are seen
        // when the command replays.
        ShowItemsListCommand showItemsListCommand = new ShowItemsListCommand(list);
        b.c.a.l.c<MarketView> eventDispatcher = this.y;
        eventDispatcher.a(showItemsListCommand).a(eventDispatcher.a_6, showItemsListCommand);
        Set<MarketView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (MarketView view : this.z) {
                view.showItemsList(list);
            }
            b.c.a.l.c<MarketView> eventDispatcher2 = this.y;
            eventDispatcher2.a(showItemsListCommand).b(eventDispatcher2.a_6, showItemsListCommand);
        }
    }

    @Override
    public void hideLoadingError() {
        // There are no arguments to keep, yet a fresh command is still built for each call so it
        // can be handed to y.
        HideLoadingErrorCommand hideLoadingErrorCommand = new HideLoadingErrorCommand();
        b.c.a.l.c<MarketView> eventDispatcher = this.y;
        eventDispatcher.a(hideLoadingErrorCommand).a(eventDispatcher.a_6, hideLoadingErrorCommand);
        Set<MarketView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (MarketView view : this.z) {
                view.hideLoadingError();
            }
            b.c.a.l.c<MarketView> eventDispatcher2 = this.y;
            eventDispatcher2.a(hideLoadingErrorCommand).b(eventDispatcher2.a_6, hideLoadingErrorCommand);
        }
    }

    /**
     * Each command below pairs a method name with OneExecutionStateStrategy; the name matches the
     * MarketView method it replays.
     */
    public class ShowEmptyListMessageCommand extends b.c.a.l.b_2 {
        public final boolean show;

        public ShowEmptyListMessageCommand(boolean z) {
            super("showEmptyListMessage", OneExecutionStateStrategy.class);
            this.show = z;
        }

        /**
         * Casts to MarketView, so it requires a MarketView instance to be passed in.
         */
        @Override
        public void a(b.c.a.f view) {
            ((MarketView) view).showEmptyListMessage(this.show);
        }
    }

    public class SelectTabCommand extends b.c.a.l.b_2 {
        public final RateFilter tab;

        public SelectTabCommand(RateFilter rateFilter) {
            super("selectTab", OneExecutionStateStrategy.class);
            this.tab = rateFilter;
        }

        @Override
        public void a(b.c.a.f view) {
            ((MarketView) view).selectTab(this.tab);
        }
    }

    public class ShowLoadingErrorCommand extends b.c.a.l.b_2 {
        public final Function0<Unit> onReconnectClick;

        public ShowLoadingErrorCommand(Function0<Unit> function0) {
            super("showLoadingError", OneExecutionStateStrategy.class);
            this.onReconnectClick = function0;
        }

        @Override
        public void a(b.c.a.f view) {
            ((MarketView) view).showLoadingError(this.onReconnectClick);
        }
    }

    public class ShowItemsListCommand extends b.c.a.l.b_2 {
        public final List<? extends RatesListItem> items;

        public ShowItemsListCommand(List<? extends RatesListItem> list) {
            super("showItemsList", OneExecutionStateStrategy.class);
            this.items = list;
        }

        @Override
        public void a(b.c.a.f view) {
            ((MarketView) view).showItemsList(this.items);
        }
    }

    public class HideLoadingErrorCommand extends b.c.a.l.b_2 {
        public HideLoadingErrorCommand() {
            super("hideLoadingError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((MarketView) view).hideLoadingError();
        }
    }
}
