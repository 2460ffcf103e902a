package app.exchange.view;

import app.exchange2.ExchangeTransaction;
import app.wallet.model2.Optional;

public final class ExchangeTransactionConsumer<T> implements o0.b.d0.d {
    public final ExchangePresenter presenter;

    public ExchangeTransactionConsumer(ExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c(Object optional) {
        ExchangeTransaction exchangeTransaction = (ExchangeTransaction) ((Optional) optional).value;
        if (exchangeTransaction != null) {
            this.presenter.showExchange(exchangeTransaction);
        }
    }
}
