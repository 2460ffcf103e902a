/*
 * Opens the confirmation once validation completes. The amount is read from the presenter when
 * run() executes, while the fee and label are those sendClick passed, the label being the entered
 * address.
 */
package app.send.amount2;

import app.fee.eth2.EthFee;

public final class ValueUpdateAction implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        ((SendView) presenter.view).showConfirmView(presenter.cryptoValue, gasPrice, label, presenter.wallet);
    }

    public final EthFee gasPrice;
    public final AmountPresenter presenter;
    public final String label;

    public ValueUpdateAction(EthFee ethFee, AmountPresenter amountPresenter, String walletLabel) {
        gasPrice=ethFee;
        presenter=amountPresenter;
        label=walletLabel;
    }
}
