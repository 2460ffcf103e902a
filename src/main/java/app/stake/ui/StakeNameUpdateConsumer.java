/*
 * TxPresenter variant of StakeNameConsumer: each emitted explorer name goes to showBlockExplorer
 * on the TransactionView cast from the presenter's C field.
 */
package app.stake.ui;

import app.transactiondetails.TransactionView;
import r0.s.c.j;

public final class StakeNameUpdateConsumer<T> implements io.reactivex.functions.Consumer<String> {
    public final TxPresenter presenter;

    public StakeNameUpdateConsumer(TxPresenter transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void accept(String name) {
        TransactionView view = (TransactionView) this.presenter.C;
        j.d(name, "name");
        view.showBlockExplorer(name);
    }
}
