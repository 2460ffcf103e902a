/*
 * Implements RateDetailsView by turning each call into a command object that carries the call's
 * arguments and can repeat the call on a view through its a method. Each method hands its command
 * to the dispatcher in y, then calls the same method on every view in z when that set is
 * non-empty, and then hands the command to the dispatcher a second time through a different
 * method. Commands differ only in their tag, their data and their strategy class: link, news, buy
 * and exchange navigation use OneExecutionStateStrategy, while buttons, favorite, rate, chart and
 * the details list use AddToEndStrategy.
 */
package app.market.ratedetails;

import app.market.model.RateDetailsState;
import app.market.model2.MarketRate;
import app.wallet.model3.Coin;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Records each view command in the state and forwards it to the attached views.
 */
public class RateDetailsViewState
        extends b.c.a.l.a<RateDetailsView> implements RateDetailsView {

    @Override
    public void showNewsList() {
        RateDetailsViewState.NewsListCommand command = new RateDetailsViewState.NewsListCommand();
        b.c.a.l.c<RateDetailsView> dispatcher = this.y;
        // This first hand-off happens even when no view is attached; when z is null or empty, it
        // is all the method does.
        dispatcher.a(command).a(dispatcher.a_6, command);

        Set<RateDetailsView> views = this.z;
        // Null and empty sets are handled alike, so the second hand-off below only follows a call
        // actually made on at least one view.
        if (views != null && !views.isEmpty()) {
            views = this.z;

            Iterator<RateDetailsView> iterator = views.iterator();

            while (iterator.hasNext()) {
                RateDetailsView view = iterator.next();
                view.showNewsList();
            }

            dispatcher = this.y;
            // This second hand-off runs only after every view in z has handled the call.
            dispatcher.a(command).b(dispatcher.a_6, command);
        }
    }

    /**
     * The url goes unchanged into the command and to each view, so a later a(view) on the command
     * repeats the same link.
     */
    @Override
    public void openLink(String url) {
        RateDetailsViewState.OpenLinkCommand command =
                new RateDetailsViewState.OpenLinkCommand(url);
        b.c.a.l.c<RateDetailsView> dispatcher = this.y;
        dispatcher.a(command).a(dispatcher.a_6, command);

        Set<RateDetailsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            views = this.z;

            Iterator<RateDetailsView> iterator = views.iterator();

            while (iterator.hasNext()) {
                RateDetailsView view = iterator.next();
                view.openLink(url);
            }

            dispatcher = this.y;
            dispatcher.a(command).b(dispatcher.a_6, command);
        }
    }

    /**
     * Example: setButtonBuyVisible(false) stores false in the command and passes false to every
     * attached view.
     */
    @Override
    public void setButtonBuyVisible(boolean visible) {
        RateDetailsViewState.ButtonBuyCommand command =
                new RateDetailsViewState.ButtonBuyCommand(visible);
        b.c.a.l.c<RateDetailsView> dispatcher = this.y;
        dispatcher.a(command).a(dispatcher.a_6, command);

        Set<RateDetailsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            views = this.z;

            Iterator<RateDetailsView> iterator = views.iterator();

            while (iterator.hasNext()) {
                RateDetailsView view = iterator.next();
                view.setButtonBuyVisible(visible);
            }

            dispatcher = this.y;
            dispatcher.a(command).b(dispatcher.a_6, command);
        }
    }

    /**
     * The favorite flag takes the same path; the command's a(view) repeats the call with the
     * stored value.
     */
    @Override
    public void showFavorite(boolean favorite) {
        RateDetailsViewState.FavoriteCommand command =
                new RateDetailsViewState.FavoriteCommand(favorite);
        b.c.a.l.c<RateDetailsView> dispatcher = this.y;
        dispatcher.a(command).a(dispatcher.a_6, command);

        Set<RateDetailsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            views = this.z;

            Iterator<RateDetailsView> iterator = views.iterator();

            while (iterator.hasNext()) {
                RateDetailsView view = iterator.next();
                view.showFavorite(favorite);
            }

            dispatcher = this.y;
            dispatcher.a(command).b(dispatcher.a_6, command);
        }
    }

    /**
     * The command and the views share the list reference; it is not copied here, and showItems
     * already builds a new ArrayList for each call.
     */
    @Override
    public void showRateDetails(List<? extends RateDetailsState> items) {
        RateDetailsViewState.RateDetailsListCommand command =
                new RateDetailsViewState.RateDetailsListCommand(items);
        b.c.a.l.c<RateDetailsView> dispatcher = this.y;
        dispatcher.a(command).a(dispatcher.a_6, command);

        Set<RateDetailsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            views = this.z;

            Iterator<RateDetailsView> iterator = views.iterator();

            while (iterator.hasNext()) {
                RateDetailsView view = iterator.next();
                view.showRateDetails(items);
            }

            dispatcher = this.y;
            dispatcher.a(command).b(dispatcher.a_6, command);
        }
    }

    /**
     * The ticker string is stored as it is; the chart command uses the add-to-end strategy like
     * the other display calls.
     */
    @Override
    public void showChartView(String ticker) {
        RateDetailsViewState.ChartViewCommand command =
                new RateDetailsViewState.ChartViewCommand(ticker);
        b.c.a.l.c<RateDetailsView> dispatcher = this.y;
        dispatcher.a(command).a(dispatcher.a_6, command);

        Set<RateDetailsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            views = this.z;

            Iterator<RateDetailsView> iterator = views.iterator();

            while (iterator.hasNext()) {
                RateDetailsView view = iterator.next();
                view.showChartView(ticker);
            }

            dispatcher = this.y;
            dispatcher.a(command).b(dispatcher.a_6, command);
        }
    }

    /**
     * The Coin is held in the command and passed to each view; this call uses the one-execution
     * strategy, like the exchange screen.
     */
    @Override
    public void showBuyView(Coin wallet) {
        RateDetailsViewState.BuyViewCommand command =
                new RateDetailsViewState.BuyViewCommand(wallet);
        b.c.a.l.c<RateDetailsView> dispatcher = this.y;
        dispatcher.a(command).a(dispatcher.a_6, command);

        Set<RateDetailsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            views = this.z;

            Iterator<RateDetailsView> iterator = views.iterator();

            while (iterator.hasNext()) {
                RateDetailsView view = iterator.next();
                view.showBuyView(wallet);
            }

            dispatcher = this.y;
            dispatcher.a(command).b(dispatcher.a_6, command);
        }
    }

    /**
     * The command stores the MarketRate reference itself, so a later a(view) passes the same
     * object, including any changes made to it since.
     */
    @Override
    public void showRate(MarketRate marketRate) {
        RateDetailsViewState.RateCommand command = new RateDetailsViewState.RateCommand(marketRate);
        b.c.a.l.c<RateDetailsView> dispatcher = this.y;
        dispatcher.a(command).a(dispatcher.a_6, command);

        Set<RateDetailsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            views = this.z;

            Iterator<RateDetailsView> iterator = views.iterator();

            while (iterator.hasNext()) {
                RateDetailsView view = iterator.next();
                view.showRate(marketRate);
            }

            dispatcher = this.y;
            dispatcher.a(command).b(dispatcher.a_6, command);
        }
    }

    /**
     * Mirrors setButtonBuyVisible for the exchange button, under its own showButtonExchange tag.
     */
    @Override
    public void setButtonExchangeVisible(boolean visible) {
        RateDetailsViewState.ButtonExchangeCommand command =
                new RateDetailsViewState.ButtonExchangeCommand(visible);
        b.c.a.l.c<RateDetailsView> dispatcher = this.y;
        dispatcher.a(command).a(dispatcher.a_6, command);

        Set<RateDetailsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            views = this.z;

            Iterator<RateDetailsView> iterator = views.iterator();

            while (iterator.hasNext()) {
                RateDetailsView view = iterator.next();
                view.setButtonExchangeVisible(visible);
            }

            dispatcher = this.y;
            dispatcher.a(command).b(dispatcher.a_6, command);
        }
    }

    /**
     * Same flow as showBuyView, carrying the wallet to the exchange screen command.
     */
    @Override
    public void showExchangeView(Coin wallet) {
        RateDetailsViewState.ExchangeViewCommand command =
                new RateDetailsViewState.ExchangeViewCommand(wallet);
        b.c.a.l.c<RateDetailsView> dispatcher = this.y;
        dispatcher.a(command).a(dispatcher.a_6, command);

        Set<RateDetailsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            views = this.z;

            Iterator<RateDetailsView> iterator = views.iterator();

            while (iterator.hasNext()) {
                RateDetailsView view = iterator.next();
                view.showExchangeView(wallet);
            }

            dispatcher = this.y;
            dispatcher.a(command).b(dispatcher.a_6, command);
        }
    }

    /**
     * Its tag is showNewsListView, which differs from the method name showNewsList; it carries no
     * data.
     */
    public class NewsListCommand extends b.c.a.l.b_2 {

        public NewsListCommand() {
            super("showNewsListView", OneExecutionStateStrategy.class);
        }

        /**
         * Casts the generic view to RateDetailsView, as every command's a method does, so a view
         * of any other type throws ClassCastException.
         */
        @Override
        public void a(b.c.a.f view) {
            ((RateDetailsView) view).showNewsList();
        }
    }

    /**
     * Holds the url to open and uses the one-execution strategy, like the other navigation
     * commands.
     */
    public class OpenLinkCommand extends b.c.a.l.b_2 {
        public final String url;

        public OpenLinkCommand(String url) {
            super("openLink", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void a(b.c.a.f view) {
            ((RateDetailsView) view).openLink(url);
        }
    }

    /**
     * Display state for the buy button under the add-to-end strategy; the flag is final, so each
     * call creates a new command.
     */
    public class ButtonBuyCommand extends b.c.a.l.b_2 {
        public final boolean visible;

        public ButtonBuyCommand(boolean visible) {
            super("showButtonBuy", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(b.c.a.f view) {
            ((RateDetailsView) view).setButtonBuyVisible(visible);
        }
    }

    /**
     * Stores the favorite flag for replay under the add-to-end strategy.
     */
    public class FavoriteCommand extends b.c.a.l.b_2 {
        public final boolean favorite;

        public FavoriteCommand(boolean favorite) {
            super("showFavorite", AddToEndStrategy.class);
            this.favorite = favorite;
        }

        @Override
        public void a(b.c.a.f view) {
            ((RateDetailsView) view).showFavorite(favorite);
        }
    }

    /**
     * Keeps the very list passed in, so a replay shows the same items the views received.
     */
    public class RateDetailsListCommand extends b.c.a.l.b_2 {
        public final List<? extends RateDetailsState> items;

        public RateDetailsListCommand(List<? extends RateDetailsState> items) {
            super("showRateDetailsList", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void a(b.c.a.f view) {
            ((RateDetailsView) view).showRateDetails(items);
        }
    }

    /**
     * Stores only the ticker, under the showChartView tag and the add-to-end strategy.
     */
    public class ChartViewCommand extends b.c.a.l.b_2 {
        public final String ticker;

        public ChartViewCommand(String ticker) {
            super("showChartView", AddToEndStrategy.class);
            this.ticker = ticker;
        }

        @Override
        public void a(b.c.a.f view) {
            ((RateDetailsView) view).showChartView(ticker);
        }
    }

    /**
     * Navigation to the buy screen, using the one-execution strategy like openLink and
     * showNewsList.
     */
    public class BuyViewCommand extends b.c.a.l.b_2 {
        public final Coin wallet;

        public BuyViewCommand(Coin wallet) {
            super("showBuyView", OneExecutionStateStrategy.class);
            this.wallet = wallet;
        }

        @Override
        public void a(b.c.a.f view) {
            ((RateDetailsView) view).showBuyView(wallet);
        }
    }

    /**
     * Holds the whole MarketRate for showRate under the add-to-end strategy.
     */
    public class RateCommand extends b.c.a.l.b_2 {
        public final MarketRate rate;

        public RateCommand(MarketRate rate) {
            super("showRate", AddToEndStrategy.class);
            this.rate = rate;
        }

        @Override
        public void a(b.c.a.f view) {
            ((RateDetailsView) view).showRate(rate);
        }
    }

    /**
     * Exchange button visibility, kept apart from ButtonBuyCommand by its own tag.
     */
    public class ButtonExchangeCommand extends b.c.a.l.b_2 {
        public final boolean visible;

        public ButtonExchangeCommand(boolean visible) {
            super("showButtonExchange", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(b.c.a.f view) {
            ((RateDetailsView) view).setButtonExchangeVisible(visible);
        }
    }

    /**
     * Navigation to the exchange screen, holding the Coin and using the one-execution strategy.
     */
    public class ExchangeViewCommand extends b.c.a.l.b_2 {
        public final Coin wallet;

        public ExchangeViewCommand(Coin wallet) {
            super("showExchangeView", OneExecutionStateStrategy.class);
            this.wallet = wallet;
        }

        @Override
        public void a(b.c.a.f view) {
            ((RateDetailsView) view).showExchangeView(wallet);
        }
    }
}
