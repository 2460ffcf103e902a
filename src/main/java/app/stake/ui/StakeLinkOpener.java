package app.stake.ui;

import app.transaction.ui.TransactionView;
import r0.s.c.j;

public final class StakeLinkOpener<T> implements io.reactivex.functions.Consumer<String> {
    public final TransactionDetailLoader presenter;

    public StakeLinkOpener(TransactionDetailLoader transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void accept(String link) {
        TransactionView view = (TransactionView) this.presenter.view;
        j.d(link, "link");
        view.showInBrowser(link);
    }
}
