/*
 * Maps a HexDumpBuilder from the send chain to whatever the presenter's ethAccountUseCase
 * broadcaster returns from broadcast, so the next step works with the broadcast result.
 */
package app.send;

import app.bch.transaction.BchTransactionBroadcaster;
import app.mainnet.transaction.HexDumpBuilder;

public final class BchSendMapper<T, R> implements o0.b.d0.j {
  public final TransferConfirmPresenter presenter;

  public BchSendMapper(TransferConfirmPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Object apply(Object obj) {
    HexDumpBuilder it = (HexDumpBuilder) obj;
    BchTransactionBroadcaster broadcaster = presenter.ethAccountUseCase;
    // When the broadcaster field is null, the method ends in throw null and returns nothing.
    if (broadcaster != null) {
      return broadcaster
          .broadcast(it);
    } else {
      r0.s.c.j.k("sendBchUseCase");
      throw null;
    }
  }
}
