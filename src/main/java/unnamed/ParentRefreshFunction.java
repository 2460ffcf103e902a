/*
 * No-argument callback that calls refresh on the this$0 field of a FeeView.Callback held as owner,
 * then returns Unit.INSTANCE; kinds 0 and 1 run the same code.
 */
package unnamed;

import app.fee.view.FeeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentRefreshFunction extends Lambda implements Function0 {
  public final int kind;

  public final Object owner;

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        ((FeeView.Callback) this.owner).this$0.refresh();
        return Unit.INSTANCE;
      case 1:
        ((FeeView.Callback) this.owner).this$0.refresh();
        return Unit.INSTANCE;
      // Other kinds throw a NullPointerException.
      default:
        throw null;
    }
  }

  public ParentRefreshFunction(int kind, Object owner) {
    super(0);
    this.kind = kind;
    this.owner = owner;
  }
}
