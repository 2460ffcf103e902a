/*
 * Turns each send failure into one view error message; any error it does not recognise is only
 * printed.
 */
package app.send.address;

import app.doge.history.SendDogeUseCase;

import io.reactivex.functions.Consumer;

public final class SendErrorHandler<T> implements Consumer {
    public final FeePresenter $presenter;

    public SendErrorHandler(FeePresenter feePresenter) {
        $presenter = feePresenter;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        // The checks run in this order and only the first matching type applies; each exception
        // type from SendDogeUseCase has its own message.
        if (th instanceof SendDogeUseCase.EmptyAddressException) {
            ((SendAddressView) $presenter.view).showErrorEmptyAddress();
        } else if (th instanceof SendDogeUseCase.InvalidAddressException) {
            ((SendAddressView) $presenter.view).showErrorInvalidAddress();
        } else if (th instanceof SendDogeUseCase.ZeroAmountException) {
            ((SendAddressView) $presenter.view).showErrorEmptyValue();
        } else if (th instanceof SendDogeUseCase.AmountBelowDustException) {
            ((SendAddressView) $presenter.view).showErrorMinimumAmount();
        } else if (th instanceof SendDogeUseCase.InsufficientBalanceException) {
            ((SendAddressView) $presenter.view).showErrorNotEnoughMoney();
        } else if (th instanceof SendDogeUseCase.ZeroFeeException) {
            ((SendAddressView) $presenter.view).showErrorNotEnoughMoneyForFee();
        } else if (th instanceof SendDogeUseCase.WalletSyncingException) {
            ((SendAddressView) $presenter.view).showErrorWalletSyncInProgress();
        } else {
            // Any other error shows nothing on screen.
            th.printStackTrace();
        }
    }


}
