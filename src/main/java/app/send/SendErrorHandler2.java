/*
 * Send error consumer that prints the failure. It shows the EOS-specific send error for a Retrofit
 * HTTP 500 and the generic error otherwise, then hides loading and logs send_failed.
 */
package app.send;

import android.os.Bundle;
import io.reactivex.functions.Consumer;

public final class SendErrorHandler2<T> implements Consumer {
  public final TransferConfirmPresenter presenter;
  public final Bundle args;

  public SendErrorHandler2(TransferConfirmPresenter presenter, Bundle args) {
    this.presenter = presenter;
    this.args = args;
  }

  @Override public void accept(Object obj) {
    Throwable throwable = (Throwable) obj;
    throwable.printStackTrace();
    // Any non-500 status, or any throwable that is not an HttpException, takes the generic
    // showError branch.
    if (throwable instanceof retrofit2.HttpException && ((retrofit2.HttpException) throwable).code() == 500) {
      ((TxView) presenter.view).showSendEosError();
    } else {
      ((TxView) presenter.view).showError();
    }
    ((TxView) presenter.view).hideLoading();
    presenter.getAnalytics().track("send_failed", args);
  }
}
