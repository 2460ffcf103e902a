/*
 * Receives the block explorer name produced by TransactionExplorerNameCallable in
 * StakeTransactionPresenter and passes it to showBlockExplorer on the TransactionView cast from C.
 */
package app.stake.ui;

import r0.s.c.j;

public final class StakeNameConsumer<T> implements io.reactivex.functions.Consumer<String> {
    public final StakeTransactionPresenter presenter;

    public StakeNameConsumer(StakeTransactionPresenter stakeTransactionPresenter) {
        this.presenter = stakeTransactionPresenter;
    }

    @Override
    public void accept(String name) {
        TransactionView view = (TransactionView) this.presenter.C;
        j.d(name, "name");
        view.showBlockExplorer(name);
    }
}
