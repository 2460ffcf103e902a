/*
 * Runs when transfer validation completes. It hands the presenter's amount, fee, wallet, memo and
 * max-amount flag, together with the address given to sendClick, to the view's confirm step.
 */
package app.send.amount5;

import java.math.BigDecimal;

import io.reactivex.functions.Action;

public final class ConfirmSendAction implements Action {
    public final String address;
    public final ConfirmPresenter presenter;

    public ConfirmSendAction(ConfirmPresenter confirmPresenter, String address) {
        this.presenter = confirmPresenter;
        this.address = address;
    }

    @Override
    public final void run() {
        // Values are read when run() is called, not when the click happened, so a fee or memo
        // update that lands in between is included.
        SendView sendView = (SendView) this.presenter.C;
        BigDecimal cryptoValue = this.presenter.cryptoValue;
        BigDecimal feeAmount = this.presenter.feeAmount;
        String address = this.address;
        ConfirmPresenter confirmPresenter = this.presenter;
        sendView.showConfirmView(cryptoValue, feeAmount, address, confirmPresenter.wallet, confirmPresenter.memo, confirmPresenter.isMaxAmount);
    }
}
