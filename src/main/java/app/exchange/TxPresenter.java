/*
 * Maps a BTC send request to the result of pushing it through the presenter's sendBtcUseCase,
 * which is read at call time rather than at construction.
 */
package app.exchange;

import app.bitcoin.send.TransactionPusher;
import app.wallet.tx.model.BtcSendRequest;

public final class TxPresenter<T, R> implements o0.b.d0.j {
    public final ExchangePresenter viewModel;

    public TxPresenter(ExchangePresenter exchangePresenter) {
        this.viewModel = exchangePresenter;
    }

    @Override
    public final Object apply(Object obj) {
        BtcSendRequest btcSendRequest = (BtcSendRequest) obj;
        r0.s.c.j.e(btcSendRequest, "it");
        TransactionPusher useCase = viewModel.sendBtcUseCase;
        // sendBtcUseCase must be assigned before this mapper runs; if it is null, nothing is
        // pushed and the method ends in throw null.
        if (useCase != null) {
            return useCase.pushTransaction(btcSendRequest);
        }
        r0.s.c.j.k("sendBtcUseCase");
        throw null;
    }
}
