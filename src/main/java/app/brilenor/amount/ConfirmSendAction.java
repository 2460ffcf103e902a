/*
 * Runs when the send checks pass and shows the confirmation view. It passes the presenter's crypto
 * amount and fee, the stored address and the wallet, reading them when it runs rather than when it
 * is created.
 */
package app.brilenor.amount;

import io.reactivex.functions.Action;

public final  class ConfirmSendAction implements Action {
    public final BtcvAmountPresenter presenter;
    public final String address;

    public ConfirmSendAction(BtcvAmountPresenter btcvAmountPresenter, String str) {
        this.presenter = btcvAmountPresenter;
        this.address = str;
    }

    @Override
    public final void run() {
        ((FeeView) this.presenter.view).showConfirmView(this.presenter.cryptoValue, this.presenter.feeAmount, this.address, this.presenter.wallet);
    }
}
