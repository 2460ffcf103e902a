/*
 * Pairs a BTC fee with its fiat conversion. calculateFee maps the converter's fiat amount and fiat
 * name through it and gets a FeeSelectionPresenter.TotalFee that keeps the BTC fee it was built
 * with.
 */
package app.fee.select;

import java.math.BigDecimal;
import io.reactivex.functions.Function;
import kotlin.Pair;

public final class FeeTotalMapper <T, R> implements o0.b.d0.j {
    public final BigDecimal feeInBtc;

    public FeeTotalMapper(BigDecimal feeInBtc) {
        this.feeInBtc = feeInBtc;
    }

    @Override
    public Object apply(Object it) {
        Pair pair = (Pair) it;
        BigDecimal feeInBtc = this.feeInBtc;
        BigDecimal feeInFiat = (BigDecimal) pair.getFirst();
        String fiatName = (String) pair.getSecond();
        return new FeeSelectionPresenter.TotalFee(feeInBtc, feeInFiat, fiatName);
    }
}
