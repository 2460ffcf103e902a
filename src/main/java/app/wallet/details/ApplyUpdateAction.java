package app.wallet.details;

import app.domain.usecase.SyncRequest;
import app.wallet.result.WalletState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyUpdateAction extends Lambda implements Function0 {
  public final WalletEventConsumer parent;
  public final WalletState event;

  public ApplyUpdateAction(WalletEventConsumer walletEventConsumer, WalletState walletState) {
    super(0);
    this.parent = walletEventConsumer;
    this.event = walletState;
  }

  @Override // kotlin.jvm.functions.Function0
  public Object invoke() {
    // Assumes the event is a FatalError, so any other WalletState fails the cast. A null
    // lastRequest means nothing is re-requested.
    SyncRequest lastRequest = ((WalletState.Failure.FatalError) this.event).lastRequest;
    if (lastRequest != null) {
      this.parent.presenter.getSyncManager().requestSync(lastRequest);
    }
    return Unit.INSTANCE;
  }
}
