/*
 * Consumer that ignores the emitted FiatCurrency and asks the presenter to rerun
 * updateExchangeDetails. That call fetches the selected currency again itself.
 */
package app.simplex.transaction;

import app.wallet.model2.FiatCurrency;

public final class RateRefreshConsumer<T> implements io.reactivex.functions.Consumer<FiatCurrency> {
    public final TransactionPresenter presenter;

    public RateRefreshConsumer(TransactionPresenter transactionPresenter) {
        this.presenter = transactionPresenter;
    }

    @Override
    public void accept(FiatCurrency fiatCurrency) {
        this.presenter.updateExchangeDetails();
    }
}
