/*
 * Kotlin no-argument function that restarts to-quote polling from the reload callback's stored
 * presenter, assets and amount. It passes the callback's to first and its from second, the reverse
 * of RetryExchangeAction's order, and returns kotlin.Unit.INSTANCE.
 */
package app.exchange;

import app.exchange.ExchangePresenter.ExchangeReloadCallback;

public final class ReloadExchangeAction extends r0.s.c.l implements kotlin.jvm.functions.Function0 {
    public final ExchangeReloadCallback reload;

    public ReloadExchangeAction(ExchangeReloadCallback exchangeReloadCallback) {
        super(0);
        this.reload = exchangeReloadCallback;
    }

    @Override
    public final Object invoke() {
        ExchangeReloadCallback exchangeReloadCallback = this.reload;
        exchangeReloadCallback.presenter.startToQuotePolling(exchangeReloadCallback.to, exchangeReloadCallback.from, exchangeReloadCallback.amount);
        return kotlin.Unit.INSTANCE;
    }
}
