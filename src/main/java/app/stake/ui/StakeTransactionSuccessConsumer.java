package app.stake.ui;

import app.transaction.ui.TransactionView;
import app.wallet.model2.Optional;
import app.wallet.model2.TonTransaction;

public final class StakeTransactionSuccessConsumer<T> implements o0.b.d0.d<Optional<? extends TonTransaction>> {
    public final TransactionDetailLoader presenter;

    public StakeTransactionSuccessConsumer(TransactionDetailLoader transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void c(Optional<? extends TonTransaction> optional) {
        ((TransactionView) this.presenter.C).hidePreloader();
        TonTransaction tonTransaction = optional != null ? (TonTransaction) optional.value : null;
        if (tonTransaction != null) {
            TransactionDetailLoader transactionDetailLoader = this.presenter;
            transactionDetailLoader.transaction = tonTransaction;
            TransactionDetailLoader.showTransaction$default(transactionDetailLoader, tonTransaction, null, 2);
        }
    }
}
