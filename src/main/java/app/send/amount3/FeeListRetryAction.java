package app.send.amount3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeeListRetryAction extends Lambda implements Function0 {
  public final SendPresenter outer;

  public FeeListRetryAction(SendPresenter outer) {
    super(0);
    this.outer = outer;
  }

  /**
   * Retries loading the fee list after a failed load.
   */
  @Override public Object invoke() {
    this.outer.loadFeeList();
    return Unit.INSTANCE;
  }
}
