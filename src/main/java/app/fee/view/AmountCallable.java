/*
 * Returns the largest amount the presenter's wallet can send at the given fee rate, reading the
 * presenter's wallet and calculator only when call runs.
 */
package app.fee.view;

import java.util.concurrent.Callable;

public final class AmountCallable<V> implements Callable {
    public final int feePerByte;
    public final SendPresenter presenter;

    public AmountCallable(int feePerByte, SendPresenter presenter) {
        this.feePerByte = feePerByte;
        this.presenter = presenter;
    }

    @Override
    public Object call() {
        return presenter.calculateBtcFee.computeMaxAmount(feePerByte, presenter.wallet);
    }
}
