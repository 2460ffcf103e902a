/*
 * Success action for sendClick: once the send check completes, it opens the confirmation view. The
 * view gets the presenter's amount and fee as they stand at that moment, the checked address, and
 * the wallet.
 */
package app.send.amount3;

import java.math.BigDecimal;

public final class SendConfirmRunnable implements io.reactivex.functions.Action {
  public final SendPresenter presenter;
  public final String address;

  public SendConfirmRunnable(SendPresenter presenter, String address) {
    this.presenter = presenter;
    this.address = address;
  }

  @Override public final void run() {
    FeeView mvpView = presenter.view;
    BigDecimal bigDecimal = presenter.cryptoValue;
    r0.s.c.j.d(bigDecimal, "mCryptoValue");
    BigDecimal bigDecimal2 = presenter.feeAmount;
    r0.s.c.j.d(bigDecimal2, "mFeeAmount");

    mvpView.showConfirmView(bigDecimal, bigDecimal2, address, presenter.wallet);
  }
}
