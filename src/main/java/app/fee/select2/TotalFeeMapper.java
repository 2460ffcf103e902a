/*
 * Turns a converter's (fiat value, fiat name) pair into FeePresenter.TotalFee, adding the
 * unconverted fee amount captured when calculateFee built the mapper, so one result carries both
 * amounts.
 */
package app.fee.select2;

import io.reactivex.functions.Function;

import java.math.BigDecimal;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TotalFeeMapper<T, R> implements Function {

    /**
     * Fee amount before conversion, copied into every TotalFee this mapper produces.
     */
    public final BigDecimal feeInBtc;

    public TotalFeeMapper(BigDecimal bigDecimal) {
        this.feeInBtc = bigDecimal;
    }

    @Override
    public Object apply(Object obj) {
        Pair pair = (Pair) obj;
        Intrinsics.checkNotNullParameter(pair, "it");
        BigDecimal value = this.feeInBtc;
        Intrinsics.checkNotNullExpressionValue(value, "feeInBtc");
        BigDecimal feeInFiat = (BigDecimal) pair.getFirst();
        String fiatName = (String) pair.getSecond();
        return new FeePresenter.TotalFee(value, feeInFiat, fiatName);
    }
}
