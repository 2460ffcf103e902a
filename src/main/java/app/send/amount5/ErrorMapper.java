/*
 * Turns a failure from transfer validation into a single view message. Each TonTransferValidator
 * error class selects its own SendView call, tested in order with instanceof. The presenter is
 * kept only to reach the view and the wallet.
 */
package app.send.amount5;

import app.ton.transfer.TonTransferValidator;

import io.reactivex.functions.Consumer;

public final class ErrorMapper<T> implements Consumer<Throwable> {
    public final ConfirmPresenter presenter;

    public ErrorMapper(ConfirmPresenter confirmPresenter) {
        this.presenter = confirmPresenter;
    }

    @Override
    public void accept(Throwable error) {
        if (error instanceof TonTransferValidator.BlankAddressError) {
            ((SendView) this.presenter.C).showErrorEmptyAddress();
        } else if (error instanceof TonTransferValidator.InvalidAddressError) {
            ((SendView) this.presenter.C).showErrorInvalidAddress();
        } else if (error instanceof TonTransferValidator.ZeroAmountError) {
            ((SendView) this.presenter.C).showErrorEmptyValue();
        } else if (error instanceof TonTransferValidator.NegativeAmountError) {
            ((SendView) this.presenter.C).showErrorMinimumAmount();
        } else if (error instanceof TonTransferValidator.InsufficientBalanceError) {
            ((SendView) this.presenter.C).showErrorNotEnoughMoney();
        } else if (error instanceof TonTransferValidator.WalletLockedError) {
            ((SendView) this.presenter.C).showErrorNotEnoughMoneyForFee();
        } else if (error instanceof TonTransferValidator.PendingTransactionError) {
            ((SendView) this.presenter.C).showErrorWalletSyncInProgress();
        } else if (error instanceof TonTransferValidator.UnsupportedWalletError) {
            // The unsupported-wallet message is the only one that needs an argument: the
            // presenter's current wallet.
            ConfirmPresenter confirmPresenter = this.presenter;
            ((SendView) confirmPresenter.C).showUnsupportedWalletError(confirmPresenter.wallet);
        } else {
            // Any other error is only printed, so the screen shows no message for it.
            error.printStackTrace();
        }
    }
}
