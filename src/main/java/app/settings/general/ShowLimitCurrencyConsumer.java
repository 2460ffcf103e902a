package app.settings.general;

import app.wallet.auth.DailyLimit;
import app.wallet.model2.FiatCurrency;

import o0.b.d0.d;
import r0.g;

/**
 * Show the limit and its currency in view.
 */
public final class ShowLimitCurrencyConsumer<T> implements d<g<? extends DailyLimit, ? extends FiatCurrency>> {

    public final GeneralSettingsPresenter presenter;

    /**
     * Passes pair.y and then pair.z. The cast throws unless the presenter's view is a
     * SettingsView.
     */
    @Override
    public void c(g<? extends DailyLimit, ? extends FiatCurrency> pair) {
        ((SettingsView) presenter.view).showLimitsView(pair.y, pair.z);
    }

    public ShowLimitCurrencyConsumer(GeneralSettingsPresenter presenter) {
        this.presenter = presenter;
    }
}
