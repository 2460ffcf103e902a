/*
 * Given a pair of fiat price and fiat name, shows per-byte fiat prices for the regular (level 1)
 * and fast (level 2) options in the presenter's fee list. Each option found is shown with its own
 * rate.
 */
package app.fee.list.dialog;

import app.fee.btcv.BtcvFee;

import java.math.BigDecimal;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import r0.s.c.j;

public final class FeeRatesUpdater<T> implements Consumer<Pair<? extends BigDecimal, ? extends String>> {
  public FeeRatesUpdater(SendFeePresenter sendFeePresenter) {
    this.presenter = sendFeePresenter;
  }

  @Override
  public void accept(Pair<? extends BigDecimal, ? extends String> pair) {
    Pair<? extends BigDecimal, ? extends String> pair2 = pair;
    // Fiat price of one satoshi, scaled below by each level's fee per byte
    BigDecimal first = pair2.getFirst();
    String second = pair2.getSecond();
    // Only the first fee with level 1 is used; if the list has none, no regular price is shown.
    BtcvFee regularFee = null;
    for (BtcvFee fee : presenter.feeList) {
      if (fee.level == 1) {
        regularFee = fee;
        break;
      }
    }
    if (regularFee != null) {
      FeeSelectView view = presenter.viewState;
      long feePerByte = regularFee.feePerByte;
      BigDecimal valueOf = BigDecimal.valueOf(feePerByte);
      j.d(valueOf, "BigDecimal.valueOf(this)");
      // Example: one satoshi worth 0.0003 and a regular rate of 20 per byte gives 0.0003 × 20 =
      // 0.0060 fiat per byte.
      view.showRegularFeePrice(feePerByte, first.multiply(valueOf), second);
    }
    // The fast lookup is independent of the regular one, so either price can appear without the
    // other.
    BtcvFee fastFee = null;
    for (BtcvFee fee : presenter.feeList) {
      if (fee.level == 2) {
        fastFee = fee;
        break;
      }
    }
    if (fastFee != null) {
      FeeSelectView view2 = presenter.viewState;
      long feePerByte2 = fastFee.feePerByte;
      BigDecimal valueOf2 = BigDecimal.valueOf(feePerByte2);
      j.d(valueOf2, "BigDecimal.valueOf(this)");
      view2.showFastFeePrice(feePerByte2, first.multiply(valueOf2), second);
    }
  }

  public final SendFeePresenter presenter;
}
