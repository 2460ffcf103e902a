/*
 * The callable behind calculateMaxAmount. When called, it passes the stored fee rate and the
 * presenter's current wallet to calculateAmounts; the presenter reads the result as an
 * amount-and-fee pair. If the calculator is missing, it throws an
 * UninitializedPropertyAccessException.
 */
package app.brilenor.amount;

import app.brilenor.tx.build.BtcvFeeCalculator;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class FeeCalculationCallable<V> implements Callable {

    public final long feePerByte;
    public final BtcvAmountPresenter presenter;

    public FeeCalculationCallable(long feePerByte, BtcvAmountPresenter presenter) {
        this.feePerByte = feePerByte;
        this.presenter = presenter;
    }

    @Override
    public Object call() {
        BtcvFeeCalculator calculator = this.presenter.calculateFeeUseCase;
        if (calculator != null) {
            return calculator.calculateAmounts(this.feePerByte, this.presenter.wallet);
        }

        Intrinsics.throwUninitializedPropertyAccessException("calculateBtcvFee");
        throw null;
    }
}
