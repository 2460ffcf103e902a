/*
 * Same as StakeLinkConsumer but for TxPresenter: each emitted link is handed to showInBrowser on
 * the TransactionView cast from C.
 */
package app.stake.ui;

import app.transactiondetails.TransactionView;
import r0.s.c.j;

public final class StakeLinkOpener<T> implements io.reactivex.functions.Consumer<String> {
    public final TxPresenter presenter;

    public StakeLinkOpener(TxPresenter transactionDetailLoader) {
        this.presenter = transactionDetailLoader;
    }

    @Override
    public void accept(String link) {
        TransactionView view = (TransactionView) this.presenter.C;
        j.d(link, "link");
        view.showInBrowser(link);
    }
}
