/*
 * Turns each send-validation failure from BnbSendUseCase into a specific error on SendView. The
 * first matching exception type decides the message.
 */
package app.send.amount4;

import app.bnb.send.BnbSendUseCase;

public final class ErrorHandler<T> implements io.reactivex.functions.Consumer {
    public final AmountPresenter $presenter;

    @Override
    public void accept(Object receiver) {
        Throwable throwable = (Throwable) receiver;
        if (throwable instanceof BnbSendUseCase.EmptyAddressException) {
            ((SendView) $presenter.C).showErrorEmptyAddress();
        } else if (throwable instanceof BnbSendUseCase.InvalidBnbAddressException) {
            ((SendView) $presenter.C).showErrorInvalidAddress();
        } else if (throwable instanceof BnbSendUseCase.ZeroAmountException) {
            ((SendView) $presenter.C).showErrorEmptyValue();
        } else if (throwable instanceof BnbSendUseCase.AmountTooLargeException) {
            ((SendView) $presenter.C).showErrorNotEnoughMoney();
        } else if (throwable instanceof BnbSendUseCase.InsufficientFundsException) {
            ((SendView) $presenter.C).showErrorNotEnoughMoneyForFee();
        } else if (throwable instanceof BnbSendUseCase.WalletLockedException) {
            ((SendView) $presenter.C).showErrorWalletSyncInProgress();
        } else {
            // Any other throwable only has its stack trace printed, and the view shows no message
            // for it.
            throwable.printStackTrace();
        }
    }

    public ErrorHandler(AmountPresenter amountPresenter) {
        super();
        $presenter = amountPresenter;
    }
}
