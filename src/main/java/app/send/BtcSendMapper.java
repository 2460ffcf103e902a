/*
 * Maps a BtcSendRequest to the result of pushTransaction on the presenter's walletSettings pusher,
 * as the sending step of the chain.
 */
package app.send;

import app.bitcoin.send.TransactionPusher;
import app.wallet.tx.model.BtcSendRequest;

public final class BtcSendMapper<T, R> implements o0.b.d0.j {
  public final TransferConfirmPresenter presenter;

  public BtcSendMapper(TransferConfirmPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Object apply(Object obj) {
    BtcSendRequest it = (BtcSendRequest) obj;
    TransactionPusher pusher = presenter.walletSettings;
    // When the pusher is null, the method ends in throw null rather than returning.
    if (pusher != null) {
      return pusher.pushTransaction(it);
    } else {
      r0.s.c.j.k("sendBtcUseCase");
      throw null;
    }
  }
}
