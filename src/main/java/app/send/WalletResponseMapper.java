/*
 * Maps a PushTransactionModel to a Single that completes the presenter's checkSendLimit for its
 * wallet and amount, then emits the same model. A failed check fails the Single instead.
 */
package app.send;

import io.reactivex.Single;
import app.eos.model2.PushTransactionModel;
import io.reactivex.functions.Function;

public final class WalletResponseMapper<T, R> implements o0.b.d0.j {
  public final TransferConfirmPresenter presenter;

  public WalletResponseMapper(TransferConfirmPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Object apply(Object obj) {
    PushTransactionModel response = (PushTransactionModel) obj;
    return
        presenter.getUpdateLimitSpentAmountUseCase().checkSendLimit(presenter.wallet,
            presenter.amount).andThen(Single.just(response));
  }
}
