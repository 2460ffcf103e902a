/*
 * Handles errors from TransferEosUseCase.transferEos in SendConfirmPresenter.sendClick. Each known
 * TransferEosUseCase exception type is turned into one matching error message on the AddressView.
 */
package app.send.amount6;

import app.eos.wallet.usecase.TransferEosUseCase;

public final class ErrorHandler<T> implements io.reactivex.functions.Consumer {
    public final SendConfirmPresenter presenter;

    public ErrorHandler(SendConfirmPresenter sendConfirmPresenter) {
        this.presenter = sendConfirmPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        // Only one branch can run per error. A throwable that matches none of these six types
        // shows nothing, is not logged and is not rethrown.
        if (throwable instanceof TransferEosUseCase.EmptyMemoException) {
            ((AddressView) this.presenter.viewState).showEnterAddressError();
        } else if (throwable instanceof TransferEosUseCase.InvalidAddressException) {
            ((AddressView) this.presenter.viewState).showWrongAddressError();
        } else if (throwable instanceof TransferEosUseCase.SameAccountException) {
            ((AddressView) this.presenter.viewState).showSameAddressError();
        } else if (throwable instanceof TransferEosUseCase.NonPositiveAmountException) {
            ((AddressView) this.presenter.viewState).showEmptyValueError();
        } else if (throwable instanceof TransferEosUseCase.InsufficientBalanceException) {
            ((AddressView) this.presenter.viewState).showNotEnoughMoneyError();
        } else if (throwable instanceof TransferEosUseCase.SyncBlockedException) {
            ((AddressView) this.presenter.viewState).showWalletSyncInProgressError();
        }
    }
}
