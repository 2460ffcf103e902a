/*
 * Turns a fiat price pair into per-byte fee prices for the regular and fast options.
 * FeeSelectionPresenter subscribes it to the fiat conversion of one satoshi. The pair's first
 * value is therefore the fiat value of one satoshi, and the second is the fiat name.
 */
package app.fee.select;

import app.fee.btc.BtcFee;

import java.math.BigDecimal;
import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class FeeAmountUpdater<T> implements Consumer {
    public final FeeSelectionPresenter presenter;

    public FeeAmountUpdater(FeeSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object second) {
        Pair pair = (Pair) second;
        BigDecimal amount = (BigDecimal) pair.getFirst();
        String fiatName = (String) pair.getSecond();
        // Level 1 is the regular option; with no such entry, nothing is shown for it. Example:
        // 0.0004 per satoshi times 20 per byte gives 0.008.
        BtcFee regularFee = presenter.feeOptions.stream()
                .filter(fee -> fee.level == 1).findFirst().orElse(null);
        if (regularFee != null) {
            presenter.viewState.showRegularFeePrice(
                    regularFee.feePerByte,
                    amount.multiply(BigDecimal.valueOf(regularFee.feePerByte)),
                    fiatName);
        }
        BtcFee fastFee = presenter.feeOptions.stream()
                .filter(fee -> fee.level == 2).findFirst().orElse(null);
        if (fastFee != null) {
            presenter.viewState.showFastFeePrice(
                    fastFee.feePerByte,
                    amount.multiply(BigDecimal.valueOf(fastFee.feePerByte)),
                    fiatName);
        }
    }
}
