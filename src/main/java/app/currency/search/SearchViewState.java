/*
 * Sits between the presenter and its ExchangeWalletsView so that each call is also turned into a
 * command object. All six interface methods follow the same steps. First the call and its
 * arguments are wrapped in a command and passed to y through a(event).a(a_6, event). Then, only if
 * the set read from z is non-null and non-empty, the same method is called on each of its views,
 * and afterwards the command is passed again through a(event).b(a_6, event). When there are no
 * views, only the first step runs and no view changes.
 */
package app.currency.search;

import java.util.List;
import java.util.Set;

import app.wallet.model.Currency2;
import app.wallet.sell2.SellCurrencies.FiatCurrency;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class SearchViewState extends b.c.a.l.a<ExchangeWalletsView> implements ExchangeWalletsView {

    @Override
    public void showNoSearchResultMessage(boolean visible) {
        // Example: with two views in z, visible reaches both before the second call; with an empty
        // set only the first call on y happens.
        ShowNoResultMessageCommand event = new ShowNoResultMessageCommand(visible);
        b.c.a.l.c<ExchangeWalletsView> commands = this.y;
        commands.a(event).a(commands.a_6, event);
        Set<ExchangeWalletsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (ExchangeWalletsView view : this.z) {
                view.showNoSearchResultMessage(visible);
            }
            b.c.a.l.c<ExchangeWalletsView> commandsAfter = this.y;
            commandsAfter.a(event).b(commandsAfter.a_6, event);
        }
    }

    @Override
    public void showCurrencies(List<Currency2> currencies, String walletName) {
        // The command keeps the same list reference and wallet name given here, so a replay passes
        // exactly this call's arguments.
        ShowCurrenciesCommand event = new ShowCurrenciesCommand(currencies, walletName);
        b.c.a.l.c<ExchangeWalletsView> commands = this.y;
        commands.a(event).a(commands.a_6, event);
        Set<ExchangeWalletsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (ExchangeWalletsView view : this.z) {
                view.showCurrencies(currencies, walletName);
            }
            b.c.a.l.c<ExchangeWalletsView> commandsAfter = this.y;
            commandsAfter.a(event).b(commandsAfter.a_6, event);
        }
    }

    @Override
    public void closeView() {
        // Carries no arguments; dispatch calls closeView on each view, which in the fragment
        // notifies the host listener.
        CloseViewCommand event = new CloseViewCommand();
        b.c.a.l.c<ExchangeWalletsView> commands = this.y;
        commands.a(event).a(commands.a_6, event);
        Set<ExchangeWalletsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (ExchangeWalletsView view : this.z) {
                view.closeView();
            }
            b.c.a.l.c<ExchangeWalletsView> commandsAfter = this.y;
            commandsAfter.a(event).b(commandsAfter.a_6, event);
        }
    }

    @Override
    public void showClearSearchButton(boolean visible) {
        // Same steps as showNoSearchResultMessage, with the flag that controls the clear button.
        ShowClearButtonCommand event = new ShowClearButtonCommand(visible);
        b.c.a.l.c<ExchangeWalletsView> commands = this.y;
        commands.a(event).a(commands.a_6, event);
        Set<ExchangeWalletsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (ExchangeWalletsView view : this.z) {
                view.showClearSearchButton(visible);
            }
            b.c.a.l.c<ExchangeWalletsView> commandsAfter = this.y;
            commandsAfter.a(event).b(commandsAfter.a_6, event);
        }
    }

    @Override
    public void selectCurrency(FiatCurrency currency) {
        // The FiatCurrency passed in is kept in the command, so every view in the loop and any
        // replay receive that same object.
        SelectCurrencyCommand event = new SelectCurrencyCommand(currency);
        b.c.a.l.c<ExchangeWalletsView> commands = this.y;
        commands.a(event).a(commands.a_6, event);
        Set<ExchangeWalletsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (ExchangeWalletsView view : this.z) {
                view.selectCurrency(currency);
            }
            b.c.a.l.c<ExchangeWalletsView> commandsAfter = this.y;
            commandsAfter.a(event).b(commandsAfter.a_6, event);
        }
    }

    @Override
    public void clearSearch() {
        // Dispatch reaches the fragment's clearSearch, which empties the search field and so
        // triggers filtering again.
        ClearSearchCommand event = new ClearSearchCommand();
        b.c.a.l.c<ExchangeWalletsView> commands = this.y;
        commands.a(event).a(commands.a_6, event);
        Set<ExchangeWalletsView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (ExchangeWalletsView view : this.z) {
                view.clearSearch();
            }
            b.c.a.l.c<ExchangeWalletsView> commandsAfter = this.y;
            commandsAfter.a(event).b(commandsAfter.a_6, event);
        }
    }

    /**
     * Each command records the name of the method it replays and the same class OneExecutionStateStrategy. Its
     * a(target) calls that method with the stored arguments.
     */
    public class ShowNoResultMessageCommand extends b.c.a.l.b_2 {

        public final boolean visible;

        public ShowNoResultMessageCommand(boolean visible) {
            super("showNoSearchResultMessage", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        /**
         * The target must be an ExchangeWalletsView, otherwise the cast throws ClassCastException;
         * the same holds for each command below.
         */
        @Override
        public void a(b.c.a.f target) {
            ((ExchangeWalletsView) target).showNoSearchResultMessage(visible);
        }
    }

    /**
     * Replays showClearSearchButton with the flag captured at the original call.
     */
    public class ShowClearButtonCommand extends b.c.a.l.b_2 {

        public final boolean visible;

        public ShowClearButtonCommand(boolean visible) {
            super("showClearSearchButton", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(b.c.a.f target) {
            ((ExchangeWalletsView) target).showClearSearchButton(visible);
        }
    }

    /**
     * Replays showCurrencies with the list and wallet name captured when the presenter called it.
     */
    public class ShowCurrenciesCommand extends b.c.a.l.b_2 {

        public final List<Currency2> currencies;
        public final String walletName;

        public ShowCurrenciesCommand(List<Currency2> currencies, String walletName) {
            super("showCurrencies", OneExecutionStateStrategy.class);
            this.currencies = currencies;
            this.walletName = walletName;
        }

        @Override
        public void a(b.c.a.f target) {
            ((ExchangeWalletsView) target).showCurrencies(currencies, walletName);
        }
    }

    /**
     * Replays closeView and needs no stored state.
     */
    public class CloseViewCommand extends b.c.a.l.b_2 {

        public CloseViewCommand() {
            super("closeView", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((ExchangeWalletsView) target).closeView();
        }
    }

    /**
     * Replays selectCurrency with the FiatCurrency captured at the original call.
     */
    public class SelectCurrencyCommand extends b.c.a.l.b_2 {

        public final FiatCurrency currency;

        public SelectCurrencyCommand(FiatCurrency currency) {
            super("selectCurrency", OneExecutionStateStrategy.class);
            this.currency = currency;
        }

        @Override
        public void a(b.c.a.f target) {
            ((ExchangeWalletsView) target).selectCurrency(currency);
        }
    }

    /**
     * Replays clearSearch and needs no stored state.
     */
    public class ClearSearchCommand extends b.c.a.l.b_2 {

        public ClearSearchCommand() {
            super("clearSearch", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((ExchangeWalletsView) target).clearSearch();
        }
    }
}
