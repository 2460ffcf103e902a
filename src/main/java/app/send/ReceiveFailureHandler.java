/*
 * On error, prints the stack trace, tells the presenter's TxView to show the generic error and
 * stop loading, then logs send_failed with the stored bundle.
 */
package app.send;

import android.os.Bundle;
import io.reactivex.functions.Consumer;

public final class ReceiveFailureHandler<T> implements Consumer {
  public final TransferConfirmPresenter presenter;
  public final Bundle args;

  public ReceiveFailureHandler(TransferConfirmPresenter presenter, Bundle args) {
    this.presenter = presenter;
    this.args = args;
  }

  @Override public void accept(Object obj) {
    ((Throwable) obj).printStackTrace();
    ((TxView) presenter.view).showError();
    ((TxView) presenter.view).hideLoading();
    presenter.getAnalytics().track("send_failed", args);
  }
}
