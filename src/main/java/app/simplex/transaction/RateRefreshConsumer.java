package app.simplex.transaction;

import app.wallet.model2.FiatCurrency;

public final class RateRefreshConsumer<T> implements o0.b.d0.d<FiatCurrency> {
    public final TransactionPresenter presenter;

    public RateRefreshConsumer(TransactionPresenter transactionPresenter) {
        this.presenter = transactionPresenter;
    }

    /**
     * The emitted currency is ignored, because updateExchangeDetails reads the selected currency
     * again itself.
     */
    @Override
    public void c(FiatCurrency fiatCurrency) {
        this.presenter.updateExchangeDetails();
    }
}
