/*
 * Applies each wallet update from the presenter's wallet subscription. Empty updates are dropped.
 * A change of fiat currency updates the labels and recomputes the fiat amount. Every non-empty
 * update then replaces the presenter's wallet and refreshes the shown balance.
 */
package app.fee.view;

import app.wallet.model2.Optional;
import app.wallet.model3.BtcWallet;
import app.send.model.FieldValueInfo;

import java.math.BigDecimal;
import io.reactivex.functions.Consumer;

public final class WalletUpdateConsumer<T> implements Consumer<Optional> {
        public final SendPresenter presenter;

        public WalletUpdateConsumer(SendPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void accept(Optional it) {
            BtcWallet walletDest = (BtcWallet) it.value;
            if (walletDest == null)
                return;
            else {
                // Compares against the old wallet, which is only replaced at the end of this
                // method.
                if (!r0.s.c.j.a(presenter.wallet.getFiatName(), walletDest.getFiatName())) {
                    ((FeeView) presenter.C).showCurrencyNames(walletDest.getShortName(), walletDest.getFiatName());

                    // Fiat is cut to 2 decimals rounded down, e.g. 0.00333333 at price 30000 gives
                    // 99.99.
                    presenter.fiatValue = presenter.cryptoValue
                            .multiply(walletDest.getFiatPrice())
                            .setScale(2, BigDecimal.ROUND_FLOOR);
                    // For a fiat entry the field info follows the new fiat figure; a crypto entry
                    // keeps its info.
                    if (!presenter.valueInfo.isCrypto) {
                        presenter.valueInfo = new FieldValueInfo(presenter.fiatValue, false);
                    }
                    ((FeeView) presenter.C).showFiatValue(presenter.fiatValue, false, presenter.valueInfo);
                }
            }
            presenter.wallet = walletDest;
            ((FeeView) presenter.C).showTotalBalance(walletDest);
        }


    }
