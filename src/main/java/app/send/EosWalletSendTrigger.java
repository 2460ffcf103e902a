/*
 * After a push returns a PushTransactionModel, this consumer looks up the EOS wallet for the
 * destination's accountName. It takes the first emission on the Android main thread and hands it,
 * with the push response, to EosWalletSuccessHandler.
 */
package app.send;

import android.os.Bundle;

import app.eos.model2.PushTransactionModel;
import app.eos.wallet.usecase.GetEosWalletUseCase;
import app.wallet.model3.ElbeVik;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class EosWalletSendTrigger<T> implements Consumer {
  public final TransferConfirmPresenter presenter;
  public final ElbeVik destination;
  public final Bundle args;

  public EosWalletSendTrigger(TransferConfirmPresenter presenter, ElbeVik destination,
      Bundle args) {
    this.presenter = presenter;
    this.destination = destination;
    this.args = args;
  }

  @Override public void accept(Object obj) {
    PushTransactionModel response = (PushTransactionModel) obj;
    GetEosWalletUseCase useCase = presenter.eosWalletUseCase;
    // A null wallet use case ends in throw null, so no lookup starts.
    if (useCase == null) {
      r0.s.c.j.k("getEosWalletUseCase");
      throw null;
    }
    // firstOrError turns the stream into a single result that fails if it completes empty. Lookup
    // errors go to RxJava's ON_ERROR_MISSING consumer, not to a view handler.
    Disposable disposable = useCase.getEosWallet(
        destination.accountName).firstOrError().observeOn(
        AndroidSchedulers.mainThread()).subscribe(new EosWalletSuccessHandler(this, response), Functions.ON_ERROR_MISSING);
    // The subscription is handed to the presenter's addDisposable so the presenter holds it.
    presenter.addDisposable(disposable);
  }
}
