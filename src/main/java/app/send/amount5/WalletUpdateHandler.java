/*
 * Keeps the presenter in step with wallet updates. An empty update is ignored, and a change of
 * fiat currency reprices fiatValue and refreshes the fiat field. Every non-empty update replaces
 * the presenter's wallet and shows its balance.
 */
package app.send.amount5;

import app.send.model.FieldValueInfo;
import app.wallet.model2.Optional;
import app.wallet.model3.TonWallet;

import java.math.BigDecimal;
import java.util.Objects;

import io.reactivex.functions.Consumer;

public final class WalletUpdateHandler<T> implements Consumer<Optional<TonWallet>> {
    public final ConfirmPresenter presenter;

    public WalletUpdateHandler(ConfirmPresenter confirmPresenter) {
        this.presenter = confirmPresenter;
    }

    @Override
    public void accept(Optional<TonWallet> optional) {
        TonWallet tonWallet = optional.value;
        if (tonWallet != null) {
            // Compares against the presenter's old wallet, which is why the wallet is replaced
            // only afterwards.
            if (!Objects.equals(this.presenter.wallet.fiatName, tonWallet.fiatName)) {
                ((SendView) this.presenter.C).showCurrencyNames(tonWallet.shortName, tonWallet.fiatName);
                ConfirmPresenter confirmPresenter = this.presenter;
                // Floored to 2 decimals with rounding mode 3, so crypto 2 at price 1.2345 gives
                // 2.469, stored as 2.46.
                confirmPresenter.fiatValue = confirmPresenter.cryptoValue.multiply(tonWallet.fiatPrice).setScale(2, 3);
                ConfirmPresenter valuePresenter = this.presenter;
                // When the user entered fiat, valueInfo is rebuilt from the repriced fiat value; a
                // crypto entry keeps its valueInfo unchanged.
                if (!valuePresenter.valueInfo.isCrypto) {
                    BigDecimal fiatValue = valuePresenter.fiatValue;
                    valuePresenter.valueInfo = new FieldValueInfo(fiatValue, false);
                }
                ConfirmPresenter viewPresenter = this.presenter;
                BigDecimal fiatValue = viewPresenter.fiatValue;
                ((SendView) viewPresenter.C).showFiatValue(fiatValue, false, this.presenter.valueInfo);
            }
            this.presenter.wallet = tonWallet;
            ((SendView) this.presenter.C).showTotalBalance(tonWallet);
        }
    }
}
