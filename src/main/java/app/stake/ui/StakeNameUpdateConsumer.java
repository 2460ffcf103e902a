package app.stake.ui;

import app.transaction.ui.TransactionView;
import r0.s.c.j;

public final class StakeNameUpdateConsumer<T> implements io.reactivex.functions.Consumer<String> {
    public final TransactionDetailLoader presenter;

    public StakeNameUpdateConsumer(TransactionDetailLoader transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void accept(String name) {
        TransactionView view = (TransactionView) this.presenter.view;
        j.d(name, "name");
        view.showBlockExplorer(name);
    }
}
