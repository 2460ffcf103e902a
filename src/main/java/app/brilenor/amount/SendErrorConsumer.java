/*
 * Maps send failures to view errors. Each send-check exception type from BtcvSendUseCase selects
 * one error display on the presenter's view.
 */
package app.brilenor.amount;

import app.brilenor.tx.build.BtcvSendUseCase;

import io.reactivex.functions.Consumer;

public final class SendErrorConsumer<T> implements Consumer {
    public final BtcvAmountPresenter presenter;

    public SendErrorConsumer(BtcvAmountPresenter btcvAmountPresenter) {
        this.presenter = btcvAmountPresenter;
    }

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable)obj;
        // Two types map to errors with other names. ZeroFeeException shows the
        // not-enough-money-for-fee error, and WalletExistsException shows the sync-in-progress
        // error, the same one calculateMaxAmount shows.
        if (error instanceof BtcvSendUseCase.MissingAddressException) {
            ((FeeView) this.presenter.view).showErrorEmptyAddress();
        } else if (error instanceof BtcvSendUseCase.InvalidAddressException) {
            ((FeeView) this.presenter.view).showErrorInvalidAddress();
        } else if (error instanceof BtcvSendUseCase.ZeroAmountException) {
            ((FeeView) this.presenter.view).showErrorEmptyValue();
        } else if (error instanceof BtcvSendUseCase.AmountBelowDustException) {
            ((FeeView) this.presenter.view).showErrorMinimumAmount();
        } else if (error instanceof BtcvSendUseCase.InsufficientBalanceException) {
            ((FeeView) this.presenter.view).showErrorNotEnoughMoney();
        } else if (error instanceof BtcvSendUseCase.ZeroFeeException) {
            ((FeeView) this.presenter.view).showErrorNotEnoughMoneyForFee();
        } else if (error instanceof BtcvSendUseCase.WalletExistsException) {
            ((FeeView) this.presenter.view).showErrorWalletSyncInProgress();
        } else {
            // Any other error leaves the view unchanged and is only printed.
            error.printStackTrace();
        }
    }
}
