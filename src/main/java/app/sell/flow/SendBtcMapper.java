/*
 * Pushes a prepared BtcSendRequest through the presenter's TransactionPusher and returns
 * pushTransaction's result, which SellOrderMapper flattens before PaidOrderMapper runs.
 */
package app.sell.flow;

import app.bitcoin.send.TransactionPusher;
import app.wallet.tx.model.BtcSendRequest;

public final class SendBtcMapper<T, R> implements o0.b.d0.j {
    public final SellOrderPresenter this$0;

    public SendBtcMapper(SellOrderPresenter sellOrderPresenter) {
        this.this$0 = sellOrderPresenter;
    }

    @Override // o0.b.d0.j
    public Object apply(Object obj) {
        BtcSendRequest btcSendRequest = (BtcSendRequest) obj;
        r0.s.c.j.e(btcSendRequest, "it");
        // The pusher sits in the presenter field named getBalanceUseCase; if it is null the method
        // ends in throw null.
        TransactionPusher transactionPusher = this.this$0.getBalanceUseCase;
        if (transactionPusher != null) {
            return transactionPusher.pushTransaction(btcSendRequest);
        }
        r0.s.c.j.k("sendBtcUseCaseUseCase");
        throw null;
    }
}
