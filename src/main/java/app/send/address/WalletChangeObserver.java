/*
 * Applies each wallet emission from attachView's subscription to FeePresenter. A change of fiat
 * currency re-prices and redraws the fiat amount; every emission replaces the presenter's wallet
 * and redraws the balance.
 */
package app.send.address;

import app.send.model.FieldValueInfo;
import app.wallet.model2.Optional;
import app.wallet.model3.DogeWallet;

import java.math.BigDecimal;

import io.reactivex.functions.Consumer;
import r0.s.c.j;

public final class WalletChangeObserver<T> implements Consumer {
    public final FeePresenter $presenter;

    public WalletChangeObserver(FeePresenter feePresenter) {
        $presenter = feePresenter;
    }

    @Override
    public final void accept(Object obj) {
        // An empty Optional changes nothing.
        DogeWallet dogeWallet = (DogeWallet) ((Optional) obj).value;
        if (dogeWallet != null) {
            // Compares the old wallet's fiat name with the new one's, which is why the old wallet
            // is replaced only afterwards.
            if (!j.a($presenter.wallet.getFiatName(), dogeWallet.getFiatName())) {
                ((SendAddressView) $presenter.view).showCurrencyNames(dogeWallet.getShortName(), dogeWallet.getFiatName());
                // Re-priced at the new wallet's price to 2 decimals with ROUND_FLOOR, so 3 at
                // 0.127 gives 0.381, which becomes 0.38.
                $presenter.fiatValue = $presenter.cryptoValue.multiply(dogeWallet.getFiatPrice()).setScale(2, 3);
                // A fiat-typed valueInfo is rebuilt with the new fiat amount; a crypto-typed one
                // keeps its value.
                if (!$presenter.valueInfo.isCrypto) {
                    FeePresenter feePresenter = $presenter;
                    BigDecimal bigDecimal = feePresenter.fiatValue;
                    j.d(bigDecimal, "mFiatValue");
                    feePresenter.valueInfo = new FieldValueInfo(bigDecimal, false);
                }
                SendAddressView sendAddressView = (SendAddressView) $presenter.view;
                BigDecimal bigDecimal2 = $presenter.fiatValue;
                j.d(bigDecimal2, "mFiatValue");
                sendAddressView.showFiatValue(bigDecimal2, false, $presenter.valueInfo);
            }
            // The fee is not recomputed here, even though later calculations use this wallet.
            $presenter.wallet = dogeWallet;
            ((SendAddressView) $presenter.view).showTotalBalance(dogeWallet);
        }
    }



}
