/*
 * Builds a TotalFee for calculateFee's map step. It joins the BTCV fee captured at construction
 * with the fiat value and fiat name from the conversion pair.
 */
package app.fee.list.dialog;

import app.fee.list.dialog.SendFeePresenter.TotalFee;

import java.math.BigDecimal;

import kotlin.Pair;
import r0.s.c.j;
import io.reactivex.functions.Function;

public final class TotalFeeMapper<T, R> implements Function<Pair<BigDecimal, String>, TotalFee> {
  public final BigDecimal feeInBtc;

  public TotalFeeMapper(BigDecimal bigDecimal) {
    this.feeInBtc = bigDecimal;
  }

  @Override
  public TotalFee apply(Pair<BigDecimal, String> it) {
    j.e(it, "it");
    BigDecimal feeInBtc = this.feeInBtc;
    j.d(feeInBtc, "feeInBtc");
    return new TotalFee(feeInBtc, it.getFirst(), it.getSecond());
  }
}
