/*
 * Wraps the max-send computation for one fee rate as a Callable, so SendPresenter.loadSelectedFee
 * can run it through Single.fromCallable. That caller reads the result as a Pair of amount and
 * fee.
 */
package app.send.amount3;

import app.bch.transaction.FeeCalculator;

import java.util.concurrent.Callable;

public final class CalculateFeeCallable<V> implements Callable<Object> {
  public final int feePerByte;
  public final SendPresenter presenter;

  public CalculateFeeCallable(int feePerByte, SendPresenter presenter) {
    this.feePerByte = feePerByte;
    this.presenter = presenter;
  }

  @Override public Object call() {
    FeeCalculator feeCalculator = presenter.bchFeeCalculator;
    if (feeCalculator != null) {
      return feeCalculator.computeMaxSend(feePerByte);
    } else {
      r0.s.c.j.k("calculateBchFee");
      throw null;
    }
  }
}
