package app.currency.search;

import java.util.List;
import java.util.Set;

import app.wallet.model.Currency2;
import app.wallet.sell2.FiatCurrency;

/**
 * Every view method follows one pattern. It wraps the arguments in a command, passes it to y,
 * calls the same method on each view in z, and then passes the command to y again. The last two
 * steps run only when z holds at least one view.
 */
public class SearchViewState extends com.arellomobile.mvp.viewstate.MvpViewState<ExchangeWalletsView> implements ExchangeWalletsView {

    @Override
    public void showNoSearchResultMessage(boolean visible) {
        ShowNoResultMessageCommand event = new ShowNoResultMessageCommand(visible);
        com.arellomobile.mvp.viewstate.ViewCommands<ExchangeWalletsView> commands = this.mViewCommands;
        // The command goes to y even when no view is present. The call on y after the loop is
        // skipped in that case.
        commands.beforeApply(event);
        Set<ExchangeWalletsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeWalletsView view : this.mViews) {
                view.showNoSearchResultMessage(visible);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<ExchangeWalletsView> commandsAfter = this.mViewCommands;
            commandsAfter.afterApply(event);
        }
    }

    @Override
    public void showCurrencies(List<Currency2> currencies, String walletName) {
        // The list is stored by reference, not copied, so later changes to it also show in the
        // command.
        ShowCurrenciesCommand event = new ShowCurrenciesCommand(currencies, walletName);
        com.arellomobile.mvp.viewstate.ViewCommands<ExchangeWalletsView> commands = this.mViewCommands;
        commands.beforeApply(event);
        Set<ExchangeWalletsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeWalletsView view : this.mViews) {
                view.showCurrencies(currencies, walletName);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<ExchangeWalletsView> commandsAfter = this.mViewCommands;
            commandsAfter.afterApply(event);
        }
    }

    @Override
    public void closeView() {
        CloseViewCommand event = new CloseViewCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<ExchangeWalletsView> commands = this.mViewCommands;
        commands.beforeApply(event);
        Set<ExchangeWalletsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeWalletsView view : this.mViews) {
                view.closeView();
            }
            com.arellomobile.mvp.viewstate.ViewCommands<ExchangeWalletsView> commandsAfter = this.mViewCommands;
            commandsAfter.afterApply(event);
        }
    }

    @Override
    public void showClearSearchButton(boolean visible) {
        ShowClearButtonCommand event = new ShowClearButtonCommand(visible);
        com.arellomobile.mvp.viewstate.ViewCommands<ExchangeWalletsView> commands = this.mViewCommands;
        commands.beforeApply(event);
        Set<ExchangeWalletsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeWalletsView view : this.mViews) {
                view.showClearSearchButton(visible);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<ExchangeWalletsView> commandsAfter = this.mViewCommands;
            commandsAfter.afterApply(event);
        }
    }

    @Override
    public void selectCurrency(FiatCurrency currency) {
        SelectCurrencyCommand event = new SelectCurrencyCommand(currency);
        com.arellomobile.mvp.viewstate.ViewCommands<ExchangeWalletsView> commands = this.mViewCommands;
        commands.beforeApply(event);
        Set<ExchangeWalletsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeWalletsView view : this.mViews) {
                view.selectCurrency(currency);
            }
            com.arellomobile.mvp.viewstate.ViewCommands<ExchangeWalletsView> commandsAfter = this.mViewCommands;
            commandsAfter.afterApply(event);
        }
    }

    @Override
    public void clearSearch() {
        ClearSearchCommand event = new ClearSearchCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<ExchangeWalletsView> commands = this.mViewCommands;
        commands.beforeApply(event);
        Set<ExchangeWalletsView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeWalletsView view : this.mViews) {
                view.clearSearch();
            }
            com.arellomobile.mvp.viewstate.ViewCommands<ExchangeWalletsView> commandsAfter = this.mViewCommands;
            commandsAfter.afterApply(event);
        }
    }

    /**
     * Each command records the name of the method it replays and the same class b.c.a.l.d.c. Its
     * a(target) calls that method with the stored arguments.
     */
    public class ShowNoResultMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final boolean visible;

        public ShowNoResultMessageCommand(boolean visible) {
            super("showNoSearchResultMessage", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((ExchangeWalletsView) target).showNoSearchResultMessage(visible);
        }
    }

    public class ShowClearButtonCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final boolean visible;

        public ShowClearButtonCommand(boolean visible) {
            super("showClearSearchButton", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((ExchangeWalletsView) target).showClearSearchButton(visible);
        }
    }

    public class ShowCurrenciesCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final List<Currency2> currencies;
        public final String walletName;

        public ShowCurrenciesCommand(List<Currency2> currencies, String walletName) {
            super("showCurrencies", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.currencies = currencies;
            this.walletName = walletName;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((ExchangeWalletsView) target).showCurrencies(currencies, walletName);
        }
    }

    /**
     * Commands without arguments replay the same way every time.
     */
    public class CloseViewCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public CloseViewCommand() {
            super("closeView", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((ExchangeWalletsView) target).closeView();
        }
    }

    public class SelectCurrencyCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public final FiatCurrency currency;

        public SelectCurrencyCommand(FiatCurrency currency) {
            super("selectCurrency", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.currency = currency;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((ExchangeWalletsView) target).selectCurrency(currency);
        }
    }

    public class ClearSearchCommand extends com.arellomobile.mvp.viewstate.ViewCommand {

        public ClearSearchCommand() {
            super("clearSearch", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView target) {
            ((ExchangeWalletsView) target).clearSearch();
        }
    }
}
