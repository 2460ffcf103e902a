/*
 * Retry action for a fatal wallet error. Invoking it resends the sync request recorded on that
 * error through the presenter's sync manager, and does nothing when no request was recorded.
 */
package app.wallet.details;

import app.domain.usecase.WalletSyncManager.SyncRequestBuilder.SyncRequest;
import app.wallet.result.WalletState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplyUpdateAction extends Lambda<Unit> implements Function0<Unit> {
  public final WalletEventConsumer parent;
  public final WalletState event;

  public ApplyUpdateAction(WalletEventConsumer walletEventConsumer, WalletState walletState) {
    super(0);
    this.parent = walletEventConsumer;
    this.event = walletState;
  }

  @Override // kotlin.jvm.functions.Function0
  public Unit invoke() {
    // The event must be a FatalError; any other WalletState makes this cast throw
    // ClassCastException.
    SyncRequest lastRequest = ((WalletState.ErrorState.FatalError) this.event).getLastRequest();
    if (lastRequest != null) {
      this.parent.presenter.getSyncManager().requestSync(lastRequest);
    }
    return Unit.INSTANCE;
  }
}
