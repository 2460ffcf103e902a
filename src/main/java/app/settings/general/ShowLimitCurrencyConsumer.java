/*
 * Unpacks a limit and currency pair, as built by BalanceLimitZipper, and passes both parts to
 * showLimitsView on the presenter's view.
 */
package app.settings.general;

import app.wallet.auth.DailyLimit;
import app.wallet.model2.FiatCurrency;

import io.reactivex.functions.Consumer;

/**
 * Show the limit and its currency in view.
 */
public final class ShowLimitCurrencyConsumer<T> implements Consumer<kotlin.Pair<? extends DailyLimit, ? extends FiatCurrency>> {

    public final GeneralSettingsPresenter presenter;

    @Override
    public void accept(kotlin.Pair<? extends DailyLimit, ? extends FiatCurrency> pair) {
        // Reads the pair in BalanceLimitZipper's order: first is the limit, second the currency.
        presenter.view.showLimitsView(pair.getFirst(), pair.getSecond());
    }

    public ShowLimitCurrencyConsumer(GeneralSettingsPresenter presenter) {
        this.presenter = presenter;
    }
}
