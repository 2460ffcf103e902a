/*
 * Maps a string response to a Single that completes checkSendLimit for the presenter's wallet and
 * amount first, then re-emits the response as is.
 */
package app.send;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class ResponseMapper3<T, R> implements o0.b.d0.j {
  public final TransferConfirmPresenter presenter;

  public ResponseMapper3(TransferConfirmPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Object apply(Object obj) {
    String response = (String) obj;
    return
        presenter.getUpdateLimitSpentAmountUseCase().checkSendLimit(presenter.wallet,
            presenter.amount).andThen(Single.just(response));
  }
}
