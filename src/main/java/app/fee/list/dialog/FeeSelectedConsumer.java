/*
 * When a fiat price and fiat name arrive, stores the chosen fee's per-byte rate in the presenter.
 * It then shows that price and the fee as the custom option.
 */
package app.fee.list.dialog;

import app.fee.btcv.BtcvFee;

import java.math.BigDecimal;

import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class FeeSelectedConsumer<T> implements Consumer<Pair<? extends BigDecimal, ? extends String>> {
  public final BtcvFee fee;

  public FeeSelectedConsumer(BtcvFee btcvFee, long feePerByte, SendFeePresenter sendFeePresenter) {
    this.fee = btcvFee;
    this.presenter = sendFeePresenter;
  }

  @Override
  public void accept(Pair<? extends BigDecimal, ? extends String> pair) {
    Pair<? extends BigDecimal, ? extends String> pair2 = pair;
    // Overwrites whatever rate setFeePerByte or the first attach stored last.
    this.presenter.feePerByte = this.fee.feePerByte;
    presenter.viewState.showCustomFeePrice(1, pair2.getFirst(), pair2.getSecond());
    presenter.viewState.showCustomFeeOption(this.fee);
  }

  public final SendFeePresenter presenter;
}
