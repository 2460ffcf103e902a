package app.send.amount5;

import app.ton.transfer.CalculateTonFeeUseCase.CalculateTonFeeResult;

import o0.b.d0.d;

public final class ValueUpdateHandler<T> implements d<CalculateTonFeeResult> {
    public final ConfirmPresenter presenter;
    public final String memo;

    public ValueUpdateHandler(ConfirmPresenter confirmPresenter, String memo) {
        this.presenter = confirmPresenter;
        this.memo = memo;
    }

    @Override
    public void c(CalculateTonFeeResult calculateTonFeeResult) {
        // The memo is committed only once a fee for it arrives, and the fee is stored before
        // applyMaxAmount, which subtracts it.
        this.presenter.memo = this.memo;
        this.presenter.feeAmount = calculateTonFeeResult.fee;
        if (this.presenter.isMaxAmount) {
            this.presenter.applyMaxAmount();
        }
    }
}
