/*
 * Takes a Pair of Optional and CpuInfo and calls hideLoadingFee on the owner's view. It then
 * passes the Optional's value, cast to Transaction, along with the CpuInfo to renderTransaction.
 */
package app.stake.ui;

import app.transactiondetails.TransactionView;
import app.wallet.model2.CpuInfo;
import app.wallet.model2.Optional;
import app.wallet.model2.Transaction;

import kotlin.Pair;

public final class TxResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final TxPresenter owner;

    public TxResultConsumer(TxPresenter txPresenter) {
        this.owner = txPresenter;
    }

    @Override
    public void accept(Object obj) {
        Pair pair = (Pair) obj;
        ((TransactionView) this.owner.view).hideLoadingFee();
        this.owner.renderTransaction((Transaction) ((Optional) pair.getFirst()).value, (CpuInfo) pair.getSecond());
    }
}
