/*
 * Applies a wallet update to SendPresenter and ignores an empty Optional. When the fiat currency
 * name changed, it shows the new names and recomputes the fiat amount at the new price. In every
 * non-empty case it then stores the new wallet and shows its balance.
 */
package app.send.amount3;

import app.send.model.FieldValueInfo;
import app.wallet.model2.Optional;
import app.wallet.model3.BchWallet;

import java.math.BigDecimal;
import io.reactivex.functions.Consumer;

public final class WalletSelectedConsumer<T> implements Consumer {
  public final SendPresenter presenter;

  public WalletSelectedConsumer(SendPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Object obj) {
    Optional<BchWallet> optional = (Optional) obj;
    BchWallet it = optional.value;
    if (it != null) {
      BchWallet newWallet = it;
      // Only a change of fiat name triggers this; a price change under the same name leaves
      // fiatValue as it was.
      if (!r0.s.c.j.a(this.presenter.wallet.getFiatName(), newWallet.getFiatName())) {
        this.presenter.view.showCurrencyNames(newWallet.getShortName(), newWallet.getFiatName());
        // Rounded down to two places; for example, 0.5 at price 123.456 gives 61.72.
        this.presenter.fiatValue = this.presenter.cryptoValue.multiply(newWallet.getFiatPrice()).setScale(
            2,
            BigDecimal.ROUND_FLOOR);

        // When fiat was entered, valueInfo follows the recomputed fiat value; a crypto entry keeps
        // its value.
        if (!this.presenter.valueInfo.isCrypto) {
          SendPresenter sendPresenter = this.presenter;
          BigDecimal bigDecimal = this.presenter.fiatValue;
          r0.s.c.j.d(bigDecimal, "mFiatValue");
          sendPresenter.valueInfo = new FieldValueInfo(bigDecimal, false);
        }

        FeeView mvpView = this.presenter.view;
        BigDecimal bigDecimal2 = this.presenter.fiatValue;
        r0.s.c.j.d(bigDecimal2, "mFiatValue");
        mvpView.showFiatValue(bigDecimal2, false, this.presenter.valueInfo);
      }

      this.presenter.wallet = newWallet;
      this.presenter.view.showTotalBalance(newWallet);
    }
  }
}
