/*
 * Maps a failure from the BCH send check to the matching view message, for the error side of
 * SendPresenter.sendClick. Each listed BchSendUseCase exception type selects one message. The
 * types are tested in order, so a type extending one tested earlier would get the earlier message.
 */
package app.send.amount3;

import app.bch.transaction.BchSendUseCase;

public final class ErrorMessageConsumer<T> implements io.reactivex.functions.Consumer {
  public final SendPresenter presenter;

  public ErrorMessageConsumer(SendPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Object obj) {
    Throwable it = (Throwable) obj;
    Throwable error = it;
    if (error instanceof BchSendUseCase.MissingAddressException) {
      presenter.view.showErrorEmptyAddress();
    } else if (error instanceof BchSendUseCase.InvalidAddressException) {
      presenter.view.showErrorInvalidAddress();
    } else if (error instanceof BchSendUseCase.ZeroAmountException) {
      presenter.view.showErrorEmptyValue();
    } else if (error instanceof BchSendUseCase.AmountBelowDustException) {
      presenter.view.showErrorMinimumAmount();
    } else if (error instanceof BchSendUseCase.InsufficientBalanceException) {
      presenter.view.showErrorNotEnoughMoney();
    } else if (error instanceof BchSendUseCase.ZeroFeeException) {
      presenter.view.showErrorNotEnoughMoneyForFee();
    } else if (error instanceof BchSendUseCase.WalletExistsException) {
      presenter.view.showErrorWalletSyncInProgress();
    } else {
      // Any other error shows nothing on screen; only its stack trace is printed.
      it.printStackTrace();
    }
  }
}
