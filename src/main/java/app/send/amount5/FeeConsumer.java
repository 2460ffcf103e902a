/*
 * Receives the first fee estimate started in onFirstViewAttach and stores its fee in the
 * presenter's feeAmount, which applyMaxAmount and sendClick later read.
 */
package app.send.amount5;

import app.ton.transfer.CalculateTonFeeUseCase.CalculateTonFeeResult;

import io.reactivex.functions.Consumer;

public final class FeeConsumer<T> implements Consumer<CalculateTonFeeResult> {
    public final ConfirmPresenter presenter;

    public FeeConsumer(ConfirmPresenter confirmPresenter) {
        this.presenter = confirmPresenter;
    }

    @Override
    public void accept(CalculateTonFeeResult calculateTonFeeResult) {
        this.presenter.feeAmount = calculateTonFeeResult.fee;
    }
}
