/*
 * Runs when the transfer check completes without error. It opens the confirmation view with the
 * token, fee and address captured at the click, plus the amount and wallet read from the presenter
 * at that moment.
 */
package app.send.amount7;

import app.fee.eth2.EthFee;
import app.wallet.model3.EthWallet;

public final class ConfirmAction implements io.reactivex.functions.Action {

    public final ConfirmPresenter presenter;
    public final EthFee ethFee;
    public final String address;

    public ConfirmAction(EthFee ethFee, ConfirmPresenter presenter, String address) {
        this.ethFee = ethFee;
        this.presenter = presenter;
        this.address = address;
    }

    @Override
    public final void run() {
        ConfirmPresenter confirmPresenter = presenter;
        EthWallet ethWallet = confirmPresenter.ethWallet;
        // The wallet arrives asynchronously through WalletConsumer, so until it has arrived a
        // successful check shows nothing.
        if(ethWallet != null) {
            confirmPresenter.view.showConfirmView(confirmPresenter.cryptoValue, ethFee, address, presenter.tokenRequest, ethWallet);
        }
    }
}
