package app.exchange;

import app.exchange.ExchangePresenter.ExchangeReloadCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadExchangeAction extends Lambda implements Function0 {
    public final ExchangeReloadCallback reload;

    public ReloadExchangeAction(ExchangeReloadCallback exchangeReloadCallback) {
        super(0);
        this.reload = exchangeReloadCallback;
    }

    /**
     * Arguments go in to, from, amount order, unlike the retry action, which passes from before
     * to.
     */
    @Override
    public final Object invoke() {
        ExchangeReloadCallback exchangeReloadCallback = this.reload;
        exchangeReloadCallback.presenter.startToQuotePolling(exchangeReloadCallback.to, exchangeReloadCallback.from, exchangeReloadCallback.amount);
        return Unit.INSTANCE;
    }
}
