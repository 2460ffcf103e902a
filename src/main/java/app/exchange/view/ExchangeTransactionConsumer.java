package app.exchange.view;

import app.exchange2.ExchangeTransaction;
import app.wallet.model2.Optional;
import io.reactivex.functions.Consumer;

public final class ExchangeTransactionConsumer<T> implements Consumer {
    public final ExchangePresenter presenter;

    public ExchangeTransactionConsumer(ExchangePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object optional) {
        ExchangeTransaction exchangeTransaction = (ExchangeTransaction) ((Optional) optional).value;
        if (exchangeTransaction != null) {
            this.presenter.showExchange(exchangeTransaction);
        }
    }
}
