/*
 * Receives the fiat value of 0.00000001 and the fiat name from FeePresenter's start-up conversion,
 * and shows a fiat price beside the regular and fast fee options. For each, it takes the first
 * entry of that level in the presenter's fee list and multiplies the rate by that entry's
 * feePerByte.
 */
package app.fee.select2;

import app.fee.doge.DogeFee;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class FeeRateConsumer<T> implements Consumer {

    public final FeePresenter presenter;

    public FeeRateConsumer(FeePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        Pair pair = (Pair) obj;
        BigDecimal rate = (BigDecimal) pair.getFirst();
        String fiatName = (String) pair.getSecond();

        // A missing level 1 entry only skips the regular price; the fast price below is looked up
        // on its own.
        DogeFee fee = null;
        for (DogeFee regular : this.presenter.feeList) {
            if (regular.level == 1) {
                fee = regular;
                break;
            }
        }
        DogeFee fee2 = fee;
        if (fee2 != null) {
            FeeView view = this.presenter.presenter;
            long feePerByte = fee2.feePerByte;
            BigDecimal bigDecimal = BigDecimal.valueOf(feePerByte);
            Intrinsics.checkNotNullExpressionValue(bigDecimal, "BigDecimal.valueOf(this)");
            // Example: rate 0.0000004 with feePerByte 250 gives 0.0001; BigDecimal multiplication
            // is exact, so nothing is rounded here.
            BigDecimal multiply = rate.multiply(bigDecimal);
            Intrinsics.checkNotNullExpressionValue(multiply, "this.multiply(other)");
            view.showRegularFeePrice(feePerByte, multiply, fiatName);
        }

        DogeFee fastFee = null;
        for (DogeFee it2 : this.presenter.feeList) {
            if (it2.level == 2) {
                fastFee = it2;
                break;
            }
        }
        DogeFee fee22 = fastFee;
        if (fee22 != null) {
            FeeView view2 = this.presenter.presenter;
            long feePerByte2 = fee22.feePerByte;
            BigDecimal bigDecimal2 = BigDecimal.valueOf(feePerByte2);
            Intrinsics.checkNotNullExpressionValue(bigDecimal2, "BigDecimal.valueOf(this)");
            BigDecimal multiply2 = rate.multiply(bigDecimal2);
            Intrinsics.checkNotNullExpressionValue(multiply2, "this.multiply(other)");
            view2.showFastFeePrice(feePerByte2, multiply2, fiatName);
        }
    }
}
