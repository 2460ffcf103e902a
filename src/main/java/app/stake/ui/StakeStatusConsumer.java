package app.stake.ui;

import app.transaction.ui.TransactionView;
import app.wallet.model2.CpuInfo;
import app.wallet.model2.Optional;
import app.wallet.model2.Transaction;

/**
 * Hides the fee loader before rendering. The transaction inside the Optional may be null and is
 * passed on as is.
 */
public final class StakeStatusConsumer<T> implements o0.b.d0.d<r0.g> {
    public final TransactionDetailLoader presenter;

    public StakeStatusConsumer(TransactionDetailLoader transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void c(r0.g pair) {
        this.presenter.view.hideLoadingFee();
        this.presenter.renderTransaction((Transaction) ((Optional) pair.y).value, (CpuInfo) pair.z);
    }
}
