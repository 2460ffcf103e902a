/*
 * Retry callback handed to the view together with the network error; invoking it reruns
 * SendPresenter.loadFeeList and returns Unit.
 */
package app.send.amount3;

public final class FeeListRetryAction extends r0.s.c.l implements kotlin.jvm.functions.Function0 {
  public final SendPresenter outer;

  public FeeListRetryAction(SendPresenter outer) {
    super(0);
    this.outer = outer;
  }

  @Override public Object invoke() {
    this.outer.loadFeeList();
    return kotlin.Unit.INSTANCE;
  }
}
