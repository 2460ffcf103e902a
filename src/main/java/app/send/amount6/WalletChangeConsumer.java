/*
 * Applies each wallet emission from the subscription started in SendConfirmPresenter.attachView.
 * An Optional with a null value is ignored. When the wallet name changes, it redraws the currency
 * names and recomputes fiat from the current EOS amount at the new price. Every non-null wallet
 * then replaces the presenter's wallet, and the balance is redrawn.
 */
package app.send.amount6;

import app.send.model.FieldValueInfo;
import app.wallet.model2.Optional;
import app.wallet.model3.EosWallet;

import java.math.BigDecimal;

import r0.s.c.j;

public final class WalletChangeConsumer<T> implements io.reactivex.functions.Consumer {
    public final SendConfirmPresenter presenter;

    public WalletChangeConsumer(SendConfirmPresenter sendConfirmPresenter) {
        this.presenter = sendConfirmPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object optional) {
        EosWallet eosWallet = (EosWallet) ((Optional) optional).value;
        if (eosWallet != null) {
            SendConfirmPresenter sendConfirmPresenter = this.presenter;
            // Compares against the old wallet before replacing it. A new price under the same name
            // updates only the wallet and the balance, not the fiat field.
            if (!j.a(sendConfirmPresenter.wallet.name, eosWallet.name)) {
                ((AddressView) sendConfirmPresenter.viewState).showCurrencyNames(eosWallet.shortName, eosWallet.name);
                // rounding mode 3 is RoundingMode.DOWN
                BigDecimal scale = sendConfirmPresenter.mCryptoValue.multiply(eosWallet.fiatPrice).setScale(2, 3);
                sendConfirmPresenter.mFiatValue = scale;
                // A crypto-typed valueInfo is kept, because the EOS amount stays the source.
                if (!sendConfirmPresenter.valueInfo.isCrypto) {
                    BigDecimal fiatValue = sendConfirmPresenter.mFiatValue;
                    j.d(fiatValue, "mFiatValue");
                    sendConfirmPresenter.valueInfo = new FieldValueInfo(fiatValue, false);
                }
                AddressView addressView = (AddressView) sendConfirmPresenter.viewState;
                BigDecimal shownFiatValue = sendConfirmPresenter.mFiatValue;
                j.d(shownFiatValue, "mFiatValue");
                addressView.showFiatValue(shownFiatValue, false, sendConfirmPresenter.valueInfo);
            }
            // The assignment must come after the name comparison, or the comparison would always
            // match.
            sendConfirmPresenter.wallet = eosWallet;
            ((AddressView) sendConfirmPresenter.viewState).showTotalBalance(eosWallet);
        }
    }
}
