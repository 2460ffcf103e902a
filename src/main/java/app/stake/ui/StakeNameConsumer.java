package app.stake.ui;

import r0.s.c.j;

public final class StakeNameConsumer<T> implements io.reactivex.functions.Consumer<String> {
    public final StakeTransactionPresenter presenter;

    public StakeNameConsumer(StakeTransactionPresenter stakeTransactionPresenter) {
        this.presenter = stakeTransactionPresenter;
    }

    @Override
    public void accept(String name) {
        StakeTransactionView view = (StakeTransactionView) this.presenter.view;
        j.d(name, "name");
        view.showBlockExplorer(name);
    }
}
