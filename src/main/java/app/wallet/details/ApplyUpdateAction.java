package app.wallet.details;

import app.domain.usecase.SyncRequest;
import app.wallet.result.WalletState;

import r0.m;
import r0.s.b.a;
import r0.s.c.l;

public final class ApplyUpdateAction extends l implements a {
  public final WalletEventConsumer parent;
  public final WalletState event;

  public ApplyUpdateAction(WalletEventConsumer walletEventConsumer, WalletState walletState) {
    super(0);
    this.parent = walletEventConsumer;
    this.event = walletState;
  }

  @Override // r0.s.b.a
  public Object invoke() {
    // Assumes the event is a FatalError, so any other WalletState fails the cast. A null
    // lastRequest means nothing is re-requested.
    SyncRequest lastRequest = ((WalletState.Failure.FatalError) this.event).lastRequest;
    if (lastRequest != null) {
      this.parent.presenter.getSyncManager().requestSync(lastRequest);
    }
    return m.a;
  }
}
