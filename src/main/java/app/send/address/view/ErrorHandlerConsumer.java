/*
 * Turns a failed transfer check from EosTransferUseCase into the matching error message, shown
 * through the presenter's C field cast to AddressView.
 */
package app.send.address.view;

import elbevik.transfer.EosTransferUseCase;

import io.reactivex.functions.Consumer;

public final class ErrorHandlerConsumer<T> implements Consumer<Throwable> {
    public final AmountPresenter presenter;

    public ErrorHandlerConsumer(AmountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        // The checks run in order, and the first matching exception type wins. Only
        // TransferRestrictedException carries data into its message, its tokenName.
        if (error instanceof EosTransferUseCase.EmptyAccountException) {
            ((AddressView) presenter.C).showErrorEnterAddress();
        } else if (error instanceof EosTransferUseCase.InvalidAccountException) {
            ((AddressView) presenter.C).showErrorWrongAddress();
        } else if (error instanceof EosTransferUseCase.SelfTransferException) {
            ((AddressView) presenter.C).showErrorSameAddress();
        } else if (error instanceof EosTransferUseCase.InvalidAmountException) {
            ((AddressView) presenter.C).showErrorEmptyValue();
        } else if (error instanceof EosTransferUseCase.InsufficientBalanceException) {
            ((AddressView) presenter.C).showErrorNotEnoughMoney();
        } else if (error instanceof EosTransferUseCase.TransferRestrictedException) {
            ((AddressView) presenter.C).showErrorWalletSyncInProgress(((EosTransferUseCase.TransferRestrictedException) error).tokenName);
        } else {
            // Any other failure only prints its stack trace, so the form shows no message.
            error.printStackTrace();
        }
    }
}
