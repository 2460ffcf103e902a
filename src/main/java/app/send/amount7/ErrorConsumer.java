/*
 * Turns a failed transfer check into a message on the fee view, chosen by the exception type, with
 * the first matching type winning. Any other error only prints its stack trace, and the view shows
 * nothing.
 */
package app.send.amount7;

import app.wallet.eth.token.TokenTransferUseCase;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {

    public final ConfirmPresenter presenter;

    public ErrorConsumer(ConfirmPresenter presenter, String address) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable err) {
        if (err instanceof TokenTransferUseCase.BlankAddressException) {
            this.presenter.view.showErrorEnterAddress();
        } else if (err instanceof TokenTransferUseCase.InvalidAddressException) {
            this.presenter.view.showErrorWrongAddress();
        } else if (err instanceof TokenTransferUseCase.ZeroAmountException) {
            this.presenter.view.showErrorEmptyValue();
        } else if (err instanceof TokenTransferUseCase.InsufficientBalanceException) {
            this.presenter.view.showErrorNotEnoughMoney();
        } else if (err instanceof TokenTransferUseCase.InsufficientFeeException) {
            this.presenter.view.showErrorNotEnoughMoneyForFee();
        } else if (err instanceof TokenTransferUseCase.SourceSyncingException) {
            // A syncing source wallet is reported as ETH, while a destination token problem
            // reports that token's own name.
            this.presenter.view.showErrorWalletSyncInProgress("ETH");
        } else if (err instanceof TokenTransferUseCase.DestinationTokenException) {
            this.presenter.view.showErrorWalletSyncInProgress(((TokenTransferUseCase.DestinationTokenException) err).tokenName);
        } else {
            err.printStackTrace();
        }
    }
}
