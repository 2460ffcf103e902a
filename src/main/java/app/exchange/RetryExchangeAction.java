package app.exchange;

import app.exchange.ExchangePresenter.ExchangeRetryCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryExchangeAction extends Lambda implements Function0 {
    public final ExchangeRetryCallback retry;

    public RetryExchangeAction(ExchangeRetryCallback exchangeRetryCallback) {
        super(0);
        this.retry = exchangeRetryCallback;
    }

    /**
     * Restarts polling from the retry callback's from, to and amount, in that order, and returns
     * r0.m.a.
     */
    @Override
    public final Object invoke() {
        ExchangeRetryCallback exchangeRetryCallback = this.retry;
        exchangeRetryCallback.presenter.startFromQuotePolling(exchangeRetryCallback.from, exchangeRetryCallback.to, exchangeRetryCallback.amount);
        return Unit.INSTANCE;
    }
}
