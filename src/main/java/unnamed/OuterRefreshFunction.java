/*
 * No-argument callback that calls refresh on the presenter of an AmountView.Callback held as
 * owner, then returns Unit.INSTANCE; kinds 0 and 1 do the same thing.
 */
package unnamed;

import app.send.amount7.AmountView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OuterRefreshFunction extends Lambda implements Function0 {
  public final int kind;

  public final Object owner;

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        ((AmountView.Callback) this.owner).presenter.refresh();
        return Unit.INSTANCE;
      case 1:
        ((AmountView.Callback) this.owner).presenter.refresh();
        return Unit.INSTANCE;
      // Other kinds throw a NullPointerException through throw null.
      default:
        throw null;
    }
  }

  public OuterRefreshFunction(int kind, Object owner) {
    super(0);
    this.kind = kind;
    this.owner = owner;
  }
}
