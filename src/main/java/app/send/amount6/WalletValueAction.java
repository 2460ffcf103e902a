/*
 * Handles a successful sendClick validation by opening the confirm view with the current EOS
 * amount, the ticker, the recipient address and the wallet.
 */
package app.send.amount6;

import java.math.BigDecimal;

import r0.s.c.j;

public final class WalletValueAction implements io.reactivex.functions.Action {
    /**
     * Holds the recipient address that sendClick was called with.
     */
    public final String $walletBalance;
    public final SendConfirmPresenter presenter;

    public WalletValueAction(SendConfirmPresenter sendConfirmPresenter, String str) {
        this.presenter = sendConfirmPresenter;
        this.$walletBalance = str;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        AddressView addressView = (AddressView) this.presenter.viewState;
        // Reads the amount when the transfer check completes, not when the button was clicked.
        BigDecimal cryptoValue = this.presenter.mCryptoValue;
        j.d(cryptoValue, "mCryptoValue");
        addressView.showConfirmView(cryptoValue, this.presenter.cryptoTicker, this.$walletBalance, this.presenter.wallet);
    }
}
