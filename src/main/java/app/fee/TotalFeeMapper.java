/*
 * Maps the fiat conversion result, a Pair of fiat amount and fiat name, into a TotalFee, adding
 * the coin fee captured at construction so all three values travel together.
 */
package app.fee;

import java.math.BigDecimal;
import io.reactivex.functions.Function;
import kotlin.Pair;

public final class TotalFeeMapper<T, R> implements o0.b.d0.j {
    public final BigDecimal feeInBtc;

    public TotalFeeMapper(BigDecimal bigDecimal) {
        this.feeInBtc = bigDecimal;
    }

    @Override
    public Object apply(Object obj) {
        Pair pair = (Pair) obj;
        r0.s.c.j.e(pair, "it");
        BigDecimal feeInBtc = this.feeInBtc;
        r0.s.c.j.d(feeInBtc, "feeInBtc");
        BigDecimal feeInFiat = (BigDecimal) pair.getFirst();
        String fiatName = (String) pair.getSecond();
        return new FeePresenter.TotalFee(feeInBtc, feeInFiat, fiatName);
    }
}
