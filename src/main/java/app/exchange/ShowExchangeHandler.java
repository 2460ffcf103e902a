/*
 * Shows an exchange transaction on the view once it arrives, the same steps as ShowExchangeAction.
 */
package app.exchange;

import app.exchange2.ExchangeTransaction;

public final class ShowExchangeHandler<T> implements io.reactivex.functions.Consumer {
    public final ExchangePresenter viewModel;

    public ShowExchangeHandler(ExchangePresenter exchangePresenter) {
        this.viewModel = exchangePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ExchangeTransaction exchangeTransaction = (ExchangeTransaction) obj;
        ((ExchangeView) viewModel.view).hideProgress();
        ExchangeView exchangeView = (ExchangeView) viewModel.view;
        r0.s.c.j.d(exchangeTransaction, "exchange");
        exchangeView.showExchange(exchangeTransaction);
    }
}
