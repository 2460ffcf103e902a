/*
 * Applies wallet updates from the address stream to the presenter. An empty Optional is ignored,
 * and any wallet that is present replaces the presenter's wallet and redraws the balance. If the
 * fiat currency name has changed, it first redraws the currency names and derives fiatValue from
 * cryptoValue at the new price.
 */
package app.brilenor.amount;

import app.wallet.model2.Optional;
import app.send.model.FieldValueInfo;
import app.wallet.model3.BtcvWallet;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final  class WalletUpdateConsumer<T> implements Consumer {
    public final BtcvAmountPresenter presenter;

    public WalletUpdateConsumer(BtcvAmountPresenter btcvAmountPresenter) {
        this.presenter = btcvAmountPresenter;
    }

    @Override
    public void accept(Object obj) {
        Optional optional = (Optional)obj;
        BtcvWallet btcvWallet = (BtcvWallet)optional.value;
        if (btcvWallet != null) {
            if (!Intrinsics.areEqual(this.presenter.wallet.getFiatName(), btcvWallet.getFiatName())) {
                ((FeeView) this.presenter.view).showCurrencyNames(btcvWallet.getShortName(), btcvWallet.getFiatName());
                // Mode 3 floors to two decimals: 0.5 coins at 12345.678 give 6172.839, kept as
                // 6172.83.
                this.presenter.fiatValue = this.presenter.cryptoValue.multiply(btcvWallet.getFiatPrice()).setScale(2, 3);
                BtcvAmountPresenter btcvAmountPresenter = this.presenter;
                // A fiat-sourced entry is rebuilt with the new fiat value, so the field shows the
                // converted figure.
                if (!btcvAmountPresenter.valueInfo.isCrypto) {
                    BigDecimal bigDecimal = btcvAmountPresenter.fiatValue;
                    btcvAmountPresenter.valueInfo = new FieldValueInfo(bigDecimal, false);
                }
                ((FeeView) this.presenter.view).showFiatValue(this.presenter.fiatValue, false, this.presenter.valueInfo);
            }
            this.presenter.wallet = btcvWallet;
            ((FeeView) this.presenter.view).showTotalBalance(this.presenter.wallet);
        }
    }
}
