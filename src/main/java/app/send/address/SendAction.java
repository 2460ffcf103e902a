/*
 * Runs when the send use case completes and opens the confirmation view with the amount, fee,
 * address and wallet.
 */
package app.send.address;

import java.math.BigDecimal;

import r0.s.c.j;

public final class SendAction implements io.reactivex.functions.Action {
    public final FeePresenter $presenter;
    public final String $address;

    public SendAction(FeePresenter feePresenter, String str) {
        $presenter = feePresenter;
        $address = str;
    }

    @Override
    public final void run() {
        // cryptoValue and feeAmount are read from the presenter when this runs, not when sendClick
        // was called.
        SendAddressView sendAddressView = (SendAddressView) $presenter.view;
        BigDecimal bigDecimal = $presenter.cryptoValue;
        j.d(bigDecimal, "mCryptoValue");
        BigDecimal feeAmount = $presenter.feeAmount;
        j.d(feeAmount, "mFeeAmount");
        sendAddressView.showConfirmView(bigDecimal, feeAmount, $address, $presenter.wallet);
    }

}
