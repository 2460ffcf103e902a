/*
 * Success handler for a TxPresenter stream that emits a pair of an Optional transaction and its
 * CpuInfo. It calls hideLoadingFee, then renders the unwrapped transaction with that CpuInfo.
 */
package app.stake.ui;

import app.transactiondetails.TransactionView;
import app.wallet.model2.CpuInfo;
import app.wallet.model2.Optional;
import app.wallet.model2.Transaction;

public final class StakeStatusConsumer<T> implements io.reactivex.functions.Consumer<kotlin.Pair> {
    public final TxPresenter presenter;

    public StakeStatusConsumer(TxPresenter transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void accept(kotlin.Pair pair) {
        this.presenter.view.hideLoadingFee();
        this.presenter.renderTransaction((Transaction) ((Optional) pair.getFirst()).value, (CpuInfo) pair.getSecond());
    }
}
