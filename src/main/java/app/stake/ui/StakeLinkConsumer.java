/*
 * Takes each emitted link string and passes it to showInBrowser on the StakeTransactionPresenter's
 * C field, cast to TransactionView.
 */
package app.stake.ui;

import r0.s.c.j;

public final class StakeLinkConsumer<T> implements io.reactivex.functions.Consumer<String> {
    public final StakeTransactionPresenter presenter;

    public StakeLinkConsumer(StakeTransactionPresenter stakeTransactionPresenter) {
        this.presenter = stakeTransactionPresenter;
    }

    @Override
    public void accept(String link) {
        TransactionView transactionView = (TransactionView) this.presenter.C;
        j.d(link, "link");
        transactionView.showInBrowser(link);
    }
}
