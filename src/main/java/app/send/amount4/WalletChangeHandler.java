/*
 * Reacts to each wallet update. An empty Optional is ignored. When the fiat currency name changes,
 * the fiat amount is recomputed at the new price and redrawn; in every non-empty case the
 * presenter adopts the new wallet and shows its balance.
 */
package app.send.amount4;

import app.send.model.FieldValueInfo;
import app.wallet.model2.Optional;
import app.wallet.model3.BnbWallet;

import java.math.BigDecimal;

import r0.s.c.j;
import io.reactivex.functions.Consumer;

public final class WalletChangeHandler<T> implements Consumer {
    public final AmountPresenter $presenter;

    @Override
    public void accept(Object obj) {
        BnbWallet bnbWallet = (BnbWallet) ((Optional) obj).value;
        if (bnbWallet != null) {
            if (!j.a($presenter.wallet.fiatName, bnbWallet.fiatName)) {
                ((SendView) $presenter.C).showCurrencyNames(bnbWallet.shortName, bnbWallet.fiatName);
                // Rounded down to two places: 0.5 at a price of 312.257 gives 156.1285, which
                // becomes 156.12.
                $presenter.fiatValue = $presenter.cryptoValue.multiply(bnbWallet.fiatPrice).setScale(2, BigDecimal.ROUND_FLOOR);
                // If the user was entering fiat, valueInfo takes the converted fiat value so the
                // field shows the new number. The crypto amount stays unchanged either way.
                if (!$presenter.valueInfo.isCrypto) {
                    AmountPresenter amountPresenter = $presenter;
                    BigDecimal bigDecimal = amountPresenter.fiatValue;
                    j.d(bigDecimal, "mFiatValue");
                    amountPresenter.valueInfo = new FieldValueInfo(bigDecimal, false);
                }
                SendView sendView = (SendView) $presenter.C;
                AmountPresenter amountPresenter2 = $presenter;
                BigDecimal bigDecimal2 = amountPresenter2.fiatValue;
                j.d(bigDecimal2, "mFiatValue");
                sendView.showFiatValue(bigDecimal2, false, $presenter.valueInfo);
            }
            AmountPresenter amountPresenter3 = $presenter;
            // The wallet is replaced even when the fiat name matches, so later conversions use its
            // new fiatPrice, but the fiat amount is not recomputed in that case.
            amountPresenter3.wallet = bnbWallet;
            ((SendView) amountPresenter3.C).showTotalBalance(bnbWallet);
        }
    }

    public WalletChangeHandler(AmountPresenter amountPresenter) {
        super();
        $presenter = amountPresenter;
    }
}
