/*
 * Turns each FiatCurrenciesView call into a command object so the call can be recorded as well as
 * passed on. Each of the three methods builds its command, hands it to y, calls the same method on
 * every element of z, and then hands the command to y again. The nested command classes carry a
 * tag and a Moxy strategy, and their a method replays the call on a given view.
 * ShowCurrenciesCommand also keeps the list it was built with.
 */
package app.fiat.currency;

import app.wallet.model2.FiatCurrency;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.Iterator;
import java.util.List;

public class FiatCurrenciesPresenter extends b.c.a.l.a<FiatCurrenciesView> implements FiatCurrenciesView {
    @Override
    public void showCurrencies(List<FiatCurrency> currencies) {
        ShowCurrenciesCommand command = new ShowCurrenciesCommand(currencies);
        // The command reaches y before the check on z, so it is handed over even when z is null or
        // empty and no view gets the call now.
        this.y.a(command).a(this.y.a_6, command);
        if (this.z != null && !this.z.isEmpty()) {
            Iterator iterator = this.z.iterator();

            while(iterator.hasNext()) {
                FiatCurrenciesView view = (FiatCurrenciesView)iterator.next();
                view.showCurrencies(currencies);
            }

            // Reached only after z held at least one view; with none, this second step is skipped.
            this.y.a(command).b(this.y.a_6, command);
        }

    }

    @Override
    public void clearSearch() {
        ClearSearchCommand command = new ClearSearchCommand();
        this.y.a(command).a(this.y.a_6, command);
        if (this.z != null && !this.z.isEmpty()) {
            Iterator iterator = this.z.iterator();

            while(iterator.hasNext()) {
                FiatCurrenciesView view = (FiatCurrenciesView)iterator.next();
                view.clearSearch();
            }

            this.y.a(command).b(this.y.a_6, command);
        }

    }

    @Override
    public void navigateToSettings() {
        NavigateToSettingsCommand command = new NavigateToSettingsCommand();
        this.y.a(command).a(this.y.a_6, command);
        if (this.z != null && !this.z.isEmpty()) {
            Iterator iterator = this.z.iterator();

            while(iterator.hasNext()) {
                FiatCurrenciesView view = (FiatCurrenciesView)iterator.next();
                view.navigateToSettings();
            }

            this.y.a(command).b(this.y.a_6, command);
        }

    }

    public class NavigateToSettingsCommand extends b.c.a.l.b_2 {
        public NavigateToSettingsCommand() {
            super("navigateToSettingsView", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f viewState) {
            ((FiatCurrenciesView) viewState).navigateToSettings();
        }
    }

    public class ClearSearchCommand extends b.c.a.l.b_2 {
        public ClearSearchCommand() {
            super("clearSearch", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f viewState) {
            ((FiatCurrenciesView) viewState).clearSearch();
        }
    }

    public class ShowCurrenciesCommand extends b.c.a.l.b_2 {
        /**
         * Stores the caller's list reference, not a copy, so a replay shows that same list object.
         */
        public final List<FiatCurrency> currencies;

        public ShowCurrenciesCommand(List<FiatCurrency> currencies) {
            // Moxy's AddToEndStrategy appends every such command to the saved history rather than
            // replacing an earlier one.
            super("showCurrencies", AddToEndStrategy.class);
            this.currencies = currencies;
        }

        @Override
        public void a(b.c.a.f viewState) {
            ((FiatCurrenciesView) viewState).showCurrencies(this.currencies);
        }
    }
}
