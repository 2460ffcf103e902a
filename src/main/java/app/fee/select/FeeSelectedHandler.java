/*
 * Applies one chosen fee option to the presenter. On each price pair it stores the option's fee
 * per byte as the selected rate, then shows the custom price and the option itself on the view.
 */
package app.fee.select;

import app.fee.btc.BtcFee;

import java.math.BigDecimal;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class FeeSelectedHandler<T> implements Consumer {

    public final BtcFee fee;
    public final FeeSelectionPresenter presenter;

    public FeeSelectedHandler(BtcFee fee, int position, FeeSelectionPresenter presenter) {
        this.fee = fee;
        this.presenter = presenter;
    }

    @Override
    public void accept(Object second) {
        Pair pair = (Pair) second;
        // Overwrites whatever rate the level-3 setup or onCustomFeeChanged stored last.
        this.presenter.selectedFeePerByte = fee.feePerByte;
        this.presenter.viewState.showCustomFeePrice(
                1,
                (BigDecimal) pair.getFirst(),
                (String) pair.getSecond());
        this.presenter.viewState.showCustomFeeOption(fee);
    }
}
