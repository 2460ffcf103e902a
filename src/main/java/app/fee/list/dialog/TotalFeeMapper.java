package app.fee.list.dialog;

import app.fee.list.dialog.SendFeePresenter.TotalFee;

import java.math.BigDecimal;

import r0.g;
import r0.s.c.j;

/**
 * Attaches the coin fee computed earlier to the fiat amount and name from the converter, producing
 * a TotalFee.
 */
public final class TotalFeeMapper<T, R> implements o0.b.d0.j<g<BigDecimal, String>, TotalFee> {
  public final BigDecimal feeInBtc;

  public TotalFeeMapper(BigDecimal bigDecimal) {
    this.feeInBtc = bigDecimal;
  }

  @Override
  public TotalFee apply(g<BigDecimal, String> it) {
    j.e(it, "it");
    BigDecimal feeInBtc = this.feeInBtc;
    j.d(feeInBtc, "feeInBtc");
    return new TotalFee(feeInBtc, it.y, it.z);
  }
}
