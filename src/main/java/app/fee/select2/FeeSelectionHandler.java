/*
 * Consumer for a (fiat value, fiat name) pair that makes a given DogeFee the presenter's custom
 * choice: it stores the fee's rate in selectedFeePerByte, shows the custom price, then shows the
 * fee as the custom option.
 */
package app.fee.select2;

import app.fee.doge.DogeFee;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

import kotlin.Pair;

public final class FeeSelectionHandler<T> implements Consumer {
    public final DogeFee fee;
    public final FeePresenter presenter;
    /**
     * Rate shown beside the price, given separately from the fee at construction.
     */
    private final long feePerByte;

    @Override
    public void accept(Object o) {
        Pair pair = (Pair) o;
        FeePresenter presenter1 = this.presenter;
        presenter1.selectedFeePerByte = fee.feePerByte;
        // The price is shown for the fee's rate per byte, using the fiat value from the pair.
        presenter1.presenter.showCustomFeePrice(feePerByte, (BigDecimal) pair.getFirst(), (String) pair.getSecond());
        presenter.presenter.showCustomFeeOption(fee);
    }

    public FeeSelectionHandler(DogeFee fee, long feePerByte, FeePresenter presenter) {
        this.fee = fee;
        this.feePerByte = feePerByte;
        this.presenter = presenter;
    }
}
