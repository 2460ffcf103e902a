/*
 * Hands each BtcvTransaction it receives to the presenter's payBtcvUseCase broadcaster and returns
 * whatever broadcast gives back.
 */
package app.exchange;

public final class BtcvSendMapper<T, R> implements o0.b.d0.j {
    public final app.exchange.ExchangePresenter presenter;

    public BtcvSendMapper(app.exchange.ExchangePresenter exchangePresenter) {
        this.presenter = exchangePresenter;
    }

    @Override // o0.b.d0.j
    public final Object apply(Object o) {
        app.royale.transaction.BtcvTransaction it = (app.royale.transaction.BtcvTransaction) o;
        r0.s.c.j.e(it, "it");
        // The broadcaster is read from the presenter on every call, so it must be set before the
        // first transaction arrives; when it is null the call ends by throwing.
        final app.brilenor.tx.build.BtcvTxBroadcaster btcvTxBroadcaster = this.presenter.payBtcvUseCase;
        if (btcvTxBroadcaster != null) {
            return btcvTxBroadcaster.broadcast(it);
        }
        r0.s.c.j.k("sendBtcvUseCase");
        throw null;
    }
}
