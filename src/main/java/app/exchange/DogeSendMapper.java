/*
 * Passes each RawTransaction it receives to the presenter's dogePayUseCase service and returns the
 * result of pushTransaction.
 */
package app.exchange;

public final class DogeSendMapper<T, R> implements o0.b.d0.j {
    public final app.exchange.ExchangePresenter presenter;

    public DogeSendMapper(app.exchange.ExchangePresenter exchangePresenter) {
        this.presenter = exchangePresenter;
    }

    @Override // o0.b.d0.j
    public final Object apply(Object o) {
        app.doge.tx.model.RawTransaction it = (app.doge.tx.model.RawTransaction) o;
        r0.s.c.j.e(it, "it");
        // The service is looked up on the presenter at every call and must already be set; when it
        // is null the call throws instead of returning.
        app.doge.history.DogeBroadcastService dogeBroadcastService = this.presenter.dogePayUseCase;
        if (dogeBroadcastService != null) {
            return dogeBroadcastService.pushTransaction(it);
        }
        r0.s.c.j.k("sendDogeUseCase");
        throw null;
    }
}
