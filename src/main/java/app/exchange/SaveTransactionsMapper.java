/*
 * Saves each ExchangeTransaction through the presenter's exchange gateway as a one-element list
 * and then emits the same transaction, so the next step receives it only after the save.
 */
package app.exchange;

public final class SaveTransactionsMapper<T, R> implements o0.b.d0.j {
    public final app.exchange.ExchangePresenter presenter;

    public SaveTransactionsMapper(app.exchange.ExchangePresenter exchangePresenter) {
        this.presenter = exchangePresenter;
    }

    @Override // o0.b.d0.j
    public final Object apply(Object o) {
        final app.exchange2.ExchangeTransaction transaction = (app.exchange2.ExchangeTransaction) o;
        r0.s.c.j.e(transaction, "transaction");
        // exchangeDeps must be set on the presenter before the first transaction arrives; when it
        // is null the call throws.
        final app.exchange.transactions.ExchangeDeps exchangeDeps = this.presenter.exchangeDeps;
        if (exchangeDeps != null) {
            // andThen emits the transaction only after the save step completes; if the save fails,
            // the result fails and no transaction is emitted.
            return exchangeDeps.exchangeGateway.saveTransactions(app.analytics.AppExtensionsKt.singletonListOf(transaction)).andThen(io.reactivex.Single.just(transaction));
        }
        r0.s.c.j.k("saveExchangeTransactionsUseCase");
        throw null;
    }
}
