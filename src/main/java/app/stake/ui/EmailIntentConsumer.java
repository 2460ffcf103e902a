/*
 * Receives a ready email Intent from an Rx stream and passes it to sendEmail on the
 * StakeTransactionPresenter's C field, cast to TransactionView.
 */
package app.stake.ui;

import android.content.Intent;

import r0.s.c.j;

public final class EmailIntentConsumer<T> implements io.reactivex.functions.Consumer<Intent> {
    public final StakeTransactionPresenter presenter;

    public EmailIntentConsumer(StakeTransactionPresenter stakeTransactionPresenter) {
        this.presenter = stakeTransactionPresenter;
    }

    @Override
    public void accept(Intent intent) {
        TransactionView view = (TransactionView) this.presenter.C;
        j.d(intent, "emailIntent");
        view.sendEmail(intent);
    }
}
