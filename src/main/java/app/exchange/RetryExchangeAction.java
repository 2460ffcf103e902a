package app.exchange;

import app.exchange.ExchangePresenter.ExchangeRetryCallback;

public final class RetryExchangeAction extends r0.s.c.l implements kotlin.jvm.functions.Function0 {
    public final ExchangeRetryCallback retry;

    public RetryExchangeAction(ExchangeRetryCallback exchangeRetryCallback) {
        super(0);
        this.retry = exchangeRetryCallback;
    }

    /**
     * Restarts polling from the retry callback's from, to and amount, in that order, and returns
     * kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        ExchangeRetryCallback exchangeRetryCallback = this.retry;
        exchangeRetryCallback.presenter.startFromQuotePolling(exchangeRetryCallback.from, exchangeRetryCallback.to, exchangeRetryCallback.amount);
        return kotlin.Unit.INSTANCE;
    }
}
