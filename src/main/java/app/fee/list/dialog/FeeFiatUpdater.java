/*
 * Receives the computed total fee for the fast level and shows its fiat value and fiat name in the
 * presenter's view, on the main thread.
 */
package app.fee.list.dialog;

import app.fee.list.dialog.SendFeePresenter.TotalFee;

import io.reactivex.functions.Consumer;

public final class FeeFiatUpdater<T> implements Consumer<TotalFee> {
  public FeeFiatUpdater(SendFeePresenter sendFeePresenter) {
    this.presenter = sendFeePresenter;
  }

  @Override
  public void accept(TotalFee totalFee) {
    TotalFee totalFee2 = totalFee;
    presenter.viewState.showFastTotalFee(totalFee2.feeInFiat, totalFee2.fiatName);
  }

  public final SendFeePresenter presenter;
}
