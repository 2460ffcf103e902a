package app.settings.general;

import app.wallet.model2.FiatCurrency;

import o0.b.d0.d;

public final class ShowCurrencyConsumer<T> implements d<FiatCurrency> {

    public final GeneralSettingsPresenter presenter;

    /**
     * Only the currency's shortName is shown, and the view must be a SettingsView.
     */
    @Override
    public void c(FiatCurrency currency) {
        ((SettingsView) presenter.view).showBalanceCurrency(currency.shortName);
    }

    public ShowCurrencyConsumer(GeneralSettingsPresenter presenter) {
        this.presenter = presenter;
    }
}
