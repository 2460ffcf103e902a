package app.stake.ui;

import app.transactiondetails.TransactionView;

/**
 * Error path for the fee loading: prints the failure and hides the fee loader so it does not keep
 * spinning.
 */
public final class ErrorHideConsumer<T> implements o0.b.d0.d {
    public final TxPresenter owner;

    public ErrorHideConsumer(TxPresenter txPresenter) {
        this.owner = txPresenter;
    }

    @Override
    public void c(Object obj) {
        ((Throwable) obj).printStackTrace();
        ((TransactionView) this.owner.view).hideLoadingFee();
    }
}
