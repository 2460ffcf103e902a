/*
 * Handles each wallet sync result. An empty result is ignored. When the fiat currency name
 * changed, the fiat amount is recomputed from the ETH amount at the new price, and a fiat-typed
 * valueInfo follows it. The wallet is then replaced and its balance shown.
 */
package app.send.amount2;

import app.send.model.FieldValueInfo;
import app.wallet.model2.Optional;
import app.wallet.model3.EthWallet;

import java.math.BigDecimal;
import io.reactivex.functions.Consumer;

public final class WalletSelectedListener<T> implements Consumer {
    @Override
    public void accept(Object value) {
        Optional result = (Optional) value;
        EthWallet newWallet = (EthWallet)result.value;
        if (newWallet != null) {
            // The comparison uses the old wallet, so it must run before the replacement below.
            if (!r0.s.c.j.a(presenter.wallet.fiatName, newWallet.fiatName)) {
                SendView view = (SendView) presenter.view;
                view.showCurrencyNames(newWallet.shortName, newWallet.fiatName);
                AmountPresenter ownPresenter = presenter;
                BigDecimal result1 = presenter.cryptoValue;
                BigDecimal amount = newWallet.fiatPrice;
                // Two places, rounding mode 3 (floor). For example, 0.5 ETH at 1999.999 gives
                // 999.9995, which becomes 999.99.
                ownPresenter.fiatValue = result1.multiply(amount).setScale(2, 3);
                if (!presenter.valueInfo.isCrypto) {
                    ownPresenter = presenter;
                    amount = presenter.fiatValue;
                    r0.s.c.j.d(amount, "mFiatValue");
                    ownPresenter.valueInfo = new FieldValueInfo(amount, false);
                }

                view = (SendView) presenter.view;
                amount = presenter.fiatValue;
                r0.s.c.j.d(amount, "mFiatValue");
                view.showFiatValue(amount, false, presenter.valueInfo);
            }

            presenter.wallet = newWallet;
            ((SendView) presenter.view).showTotalBalance(newWallet);
        }
    }

    public final AmountPresenter presenter;

    public WalletSelectedListener(AmountPresenter amountPresenter) {
        presenter = amountPresenter;
    }
}
