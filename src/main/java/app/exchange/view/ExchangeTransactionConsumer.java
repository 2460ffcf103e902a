/*
 * Unwraps an Optional and passes a present ExchangeTransaction to the presenter's showExchange. An
 * empty Optional leaves the presenter's current exchange untouched, and a null Optional throws
 * NullPointerException on the field read.
 */
package app.exchange.view;

import app.exchange2.ExchangeTransaction;
import app.wallet.model2.Optional;

public final class ExchangeTransactionConsumer<T> implements io.reactivex.functions.Consumer {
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
