/*
 * Receives the fiat price of one satoshi with the fiat name and prices the regular (level 1) and
 * fast (level 2) rates by multiplying by each rate. Each level is the first matching entry in the
 * presenter's feeList; an absent level is skipped without error, and both lookups run
 * independently.
 */
package app.fee;

import app.fee.bch.BchFee;

import java.math.BigDecimal;
import java.util.Iterator;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class FeeRateConsumer<T> implements Consumer {
    public final FeePresenter presenter;

    public FeeRateConsumer(FeePresenter feePresenter) {
        this.presenter = feePresenter;
    }

    @Override
    public void accept(Object obj) {
        Pair pair = (Pair) obj;
        BigDecimal oneSatoshiFiat = (BigDecimal) pair.getFirst();
        String fiatName = (String) pair.getSecond();
        BchFee bchFee = null;
        Iterator<BchFee> it2 = this.presenter.feeList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                break;
            }
            BchFee next = it2.next();
            if (next.level == 1) {
                bchFee = next;
                break;
            }
        }
        if (bchFee != null) {
            FeeView view = this.presenter.C;
            int feePerByte = bchFee.feePerByte;
            // Example: one satoshi at 0.0002 fiat and a rate of 3 gives 0.0006, the fiat price of
            // one byte at that rate; BigDecimal multiply keeps every digit by adding the scales.
            BigDecimal valueOf = BigDecimal.valueOf((long) feePerByte);
            r0.s.c.j.d(valueOf, "BigDecimal.valueOf(this.toLong())");
            BigDecimal multiply = oneSatoshiFiat.multiply(valueOf);
            r0.s.c.j.d(multiply, "this.multiply(other)");
            view.showRegularFeePrice(feePerByte, multiply, fiatName);
        }
        BchFee bchFee2 = null;
        Iterator<BchFee> it3 = this.presenter.feeList.iterator();
        while (true) {
            if (!it3.hasNext()) {
                break;
            }
            BchFee next2 = it3.next();
            if (next2.level == 2) {
                bchFee2 = next2;
                break;
            }
        }
        if (bchFee2 != null) {
            FeeView view2 = this.presenter.C;
            int feePerByte2 = bchFee2.feePerByte;
            // Same computation for the fast rate, shown through showFastFeePrice.
            BigDecimal valueOf2 = BigDecimal.valueOf((long) feePerByte2);
            r0.s.c.j.d(valueOf2, "BigDecimal.valueOf(this.toLong())");
            BigDecimal multiply2 = oneSatoshiFiat.multiply(valueOf2);
            r0.s.c.j.d(multiply2, "this.multiply(other)");
            view2.showFastFeePrice(feePerByte2, multiply2, fiatName);
        }
    }
}
