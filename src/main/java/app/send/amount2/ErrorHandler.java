/*
 * Turns a failed send validation into the matching on-screen error. Each validator exception type
 * has its own message, checked in order. Any other throwable is only printed, so the user sees
 * nothing for it.
 */
package app.send.amount2;

import app.wallet.eth.SendValidator;

public final class ErrorHandler<T> implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object error) {
        Throwable throwable = (Throwable) error;
        // The checks are exclusive, so exactly one message, or the stack trace, results per error.
        if (throwable instanceof SendValidator.BlankNameException) {
            ((SendView) presenter.view).showErrorEnterAddress();
        } else if (throwable instanceof SendValidator.InvalidAddressException) {
            ((SendView) presenter.view).showErrorWrongAddress();
        } else if (throwable instanceof SendValidator.ZeroAmountException) {
            ((SendView) presenter.view).showErrorEmptyValue();
        } else if (throwable instanceof SendValidator.InsufficientBalanceException) {
            ((SendView) presenter.view).showErrorNotEnoughMoney();
        } else if (throwable instanceof SendValidator.SyncInProgressException) {
            ((SendView) presenter.view).showErrorWalletSyncInProgress();
        } else {
            throwable.printStackTrace();
        }
    }

    public final AmountPresenter presenter;

    public ErrorHandler(AmountPresenter amountPresenter, String address) {
        this.presenter = amountPresenter;
    }
}
