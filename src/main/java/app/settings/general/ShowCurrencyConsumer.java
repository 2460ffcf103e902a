/*
 * Receives each selected fiat currency from GeneralSettingsPresenter's subscription and shows its
 * short name as the balance currency on the presenter's view, cast to SettingsView.
 */
package app.settings.general;

import app.wallet.model2.FiatCurrency;

import io.reactivex.functions.Consumer;

public final class ShowCurrencyConsumer<T> implements Consumer<FiatCurrency> {

    public final GeneralSettingsPresenter presenter;

    @Override
    public void accept(FiatCurrency currency) {
        ((SettingsView) presenter.view).showBalanceCurrency(currency.shortName);
    }

    public ShowCurrencyConsumer(GeneralSettingsPresenter presenter) {
        this.presenter = presenter;
    }
}
