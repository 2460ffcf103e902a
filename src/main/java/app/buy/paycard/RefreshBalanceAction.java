/*
 * Zero-argument Kotlin function built from a RefreshCallback. Invoking it calls loadData on the
 * callback's presenter and returns Unit.
 */
package app.buy.paycard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshBalanceAction extends Lambda implements Function0 {
  public final BuyPresenter.RefreshCallback $source;

  public RefreshBalanceAction(BuyPresenter.RefreshCallback source) {
    super(0);
    this.$source = source;
  }

  @Override
  public Object invoke() {
    this.$source.presenter.loadData();
    return Unit.INSTANCE;
  }
}
