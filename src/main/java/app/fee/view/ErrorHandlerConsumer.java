/*
 * Turns a failed send check into one message on the view. Each known SendValidator exception type
 * selects one show method on the view, and any other error is only printed.
 */
package app.fee.view;

import app.bitcoin.send.SendValidator;
import io.reactivex.functions.Consumer;

public final class ErrorHandlerConsumer<T> implements Consumer<Throwable> {
    public final SendPresenter presenter;

    public ErrorHandlerConsumer(SendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        // Types are tested in this order, so an error matching two of them gets the first message.
        // A zero fee shows the not-enough-money-for-fee message, and a pending transaction shows
        // the wallet-sync message.
        if (error instanceof SendValidator.EmptyAddressException) {
            ((FeeView) presenter.C).showErrorEmptyAddress();
        } else if (error instanceof SendValidator.InvalidAddressException) {
            ((FeeView) presenter.C).showErrorInvalidAddress();
        } else if (error instanceof SendValidator.ZeroAmountException) {
            ((FeeView) presenter.C).showErrorEmptyValue();
        } else if (error instanceof SendValidator.DustAmountException) {
            ((FeeView) presenter.C).showErrorMinimumAmount();
        } else if (error instanceof SendValidator.InsufficientFundsException) {
            ((FeeView) presenter.C).showErrorNotEnoughMoney();
        } else if (error instanceof SendValidator.ZeroFeeException) {
            ((FeeView) presenter.C).showErrorNotEnoughMoneyForFee();
        } else if (error instanceof SendValidator.PendingTransactionException) {
            ((FeeView) presenter.C).showErrorWalletSyncInProgress();
        } else {
            // Unrecognised errors reach no view method, so the user sees no message.
            error.printStackTrace();
        }
    }
}
