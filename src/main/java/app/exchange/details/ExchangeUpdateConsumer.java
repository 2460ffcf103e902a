/*
 * Unwraps each Optional from the exchange update stream and passes a present transaction to
 * ExchangeTransactionPresenter.updateExchange; an Optional whose value is null is ignored.
 */
package app.exchange.details;

import app.wallet.model2.Optional;
import app.exchange2.ExchangeTransaction;

public final class ExchangeUpdateConsumer<T> implements io.reactivex.functions.Consumer {
    public final ExchangeTransactionPresenter presenter;

    public ExchangeUpdateConsumer(ExchangeTransactionPresenter exchangeTransactionPresenter) {
        this.presenter = exchangeTransactionPresenter;
    }

    @Override
    public void accept(Object optional) {
        ExchangeTransaction exchange = (ExchangeTransaction) ((Optional) optional).value;
        if (exchange != null) {
            presenter.updateExchange(exchange);
        }
    }
}
