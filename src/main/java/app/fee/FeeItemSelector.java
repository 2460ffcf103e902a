/*
 * Handles a (fiat amount, fiat name) pair for one chosen BchFee: stores that fee's rate as the
 * presenter's feePerByte, then shows the pair as a custom fee price and the fee as the custom
 * option.
 */
package app.fee;

import app.fee.bch.BchFee;

import java.math.BigDecimal;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class FeeItemSelector<T> implements Consumer {
    public final BchFee fee;
    public final FeePresenter presenter;

    public FeeItemSelector(BchFee bchFee, int i, FeePresenter feePresenter) {
        this.fee = bchFee;
        this.presenter = feePresenter;
    }

    @Override
    public void accept(Object obj) {
        Pair pair = (Pair) obj;
        this.presenter.feePerByte = this.fee.feePerByte;
        FeePresenter feePresenter = this.presenter;
        feePresenter.C.showCustomFeePrice(1, (BigDecimal) pair.getFirst(), (String) pair.getSecond());
        this.presenter.C.showCustomFeeOption(this.fee);
    }
}
