/*
 * Applies the fee estimate made for a new memo. Memo and fee are written together, and in
 * max-amount mode the amount is recomputed with the new fee.
 */
package app.send.amount5;

import app.ton.transfer.CalculateTonFeeUseCase.CalculateTonFeeResult;

import io.reactivex.functions.Consumer;

public final class ValueUpdateHandler<T> implements Consumer<CalculateTonFeeResult> {
    public final ConfirmPresenter presenter;
    public final String memo;

    public ValueUpdateHandler(ConfirmPresenter confirmPresenter, String memo) {
        this.presenter = confirmPresenter;
        this.memo = memo;
    }

    @Override
    public void accept(CalculateTonFeeResult calculateTonFeeResult) {
        this.presenter.memo = this.memo;
        this.presenter.feeAmount = calculateTonFeeResult.fee;
        // applyMaxAmount reads feeAmount, so it has to run after the assignment above.
        if (this.presenter.isMaxAmount) {
            this.presenter.applyMaxAmount();
        }
    }
}
